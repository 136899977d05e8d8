// Stand-in for a Glide internal (Glide is not served here), under the name the app's code uses: only the members that code calls.
package helpers;

// Glide's Util.HEX_CHAR_ARRAY.
public final class CharTables {
    public static final char[] hexChars = "0123456789abcdef".toCharArray();
}
