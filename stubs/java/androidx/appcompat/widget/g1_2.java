// Compile-only shape for AndroidX AppCompatTextView's package-private SuperCaller (not served here):
// the app's copied library class implements it.
package androidx.appcompat.widget;

public interface g1_2 {
    /** setFirstBaselineToTopHeight */
    void c(int height);

    /** setLastBaselineToBottomHeight */
    void e(int height);
}
