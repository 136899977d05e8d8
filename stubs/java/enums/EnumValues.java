// Stand-in for an R8 enum helper (not served here): only the members this app calls.
package enums;

public final class EnumValues {
    private EnumValues() {
    }

    /** The ordinals 1..n of an unboxed enum with n constants. */
    public static int[] values(int n) {
        int[] values = new int[n];
        for (int i = 0; i < n; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
