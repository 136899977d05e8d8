// Compile-only shape for a Material package-private end-icon delegate (not served here): only the
// member the app's copied click listener calls.
package r5;

public abstract class k_2 {
    /** toggles the dropdown */
    public abstract void u();
}
