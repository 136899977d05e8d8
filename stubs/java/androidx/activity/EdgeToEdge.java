// Stand-in for AndroidX EdgeToEdge (not served here): only the members this app calls.
package androidx.activity;

/** The window is left as the theme sets it up. */
public final class EdgeToEdge {
    private EdgeToEdge() {
    }

    /**
     * Does nothing here, unlike AndroidX, which makes the system bars transparent and draws
     * content behind them.
     */
    public static void enable(ComponentActivity activity) {
    }
}
