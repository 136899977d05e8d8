// Stand-in for the GMS maps Projection holder (not served here): CartResponseHandler wraps a remote delegate in it.
package app.ui;

public final class TaggedHolder {
    public final int kind;
    public final Object delegate;

    public TaggedHolder(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }
}
