// Stand-in for the GMS maps UiSettings/CameraUpdate holder (not served here): CartResponseHandler wraps a remote delegate in it.
package app.ui;

public final class DelegateHolder {
    public final int kind;
    public final Object delegate;

    public DelegateHolder(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }
}
