// Stand-in for an unidentified Google Play services internal (holds two values, not served here): only the members this app calls.
package apiinternal;

public final class SourcePair {
    public final Object b;
    public final Object c;

    public SourcePair(Object b, Object c) {
        this.b = b;
        this.c = c;
    }
}
