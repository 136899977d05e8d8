// Stand-in for a merged object pool (AndroidX Pools.SimplePool, not served here): only the constructor CartResponseHandler calls.
package pools;

/** Room for at most size pooled objects. */
public final class FixedSizeArray {
    public final Object[] pool;
    public final int kind;

    public FixedSizeArray(int size, int kind) {
        // Zero gives an empty pool here, while SimplePool throws IllegalArgumentException for a
        // size of zero or less.
        this.pool = new Object[size];
        this.kind = kind;
    }
}
