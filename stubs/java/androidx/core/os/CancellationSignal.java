// Stand-in for AndroidX CancellationSignal (not served here): compile-only shape.
package androidx.core.os;

public final class CancellationSignal {
    public interface OnCancelListener {
        void onCancel();
    }
}
