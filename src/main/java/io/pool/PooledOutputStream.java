/*
 * Provides a ByteArrayOutputStream that takes its buffers from a Volley ByteArrayPool, grows by
 * swapping in larger pooled buffers before each write, and gives the buffer back to the pool when
 * closed or finalized.
 */
package io.pool;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import com.android.volley.toolbox.ByteArrayPool;

public final class PooledOutputStream extends ByteArrayOutputStream {
    public final ByteArrayPool pool;

    public PooledOutputStream(ByteArrayPool bufferPool, int initialCapacity) {
        this.pool = bufferPool;
        // Asks the pool for at least 256 bytes, so a requested capacity of 10 still gets a
        // 256-byte buffer.
        this.buf = bufferPool.getBuf(Math.max(initialCapacity, 256));
    }

    // Swaps in a pooled buffer of twice the needed size when the current one is too small.
    public final void ensureCapacity(int extra) {
        int current = this.count;
        if (current + extra > this.buf.length) {
            // Example: with a 512-byte buffer, count 500 and extra 20, 520 exceeds 512, so a
            // buffer of at least 1040 bytes is requested and the 500 written bytes are copied
            // over.
            byte[] grown = this.pool.getBuf((current + extra) * 2);
            System.arraycopy(this.buf, 0, grown, 0, this.count);
            this.pool.returnBuf(this.buf);
            this.buf = grown;
        }
    }

    @Override
    public void close() throws IOException {
        this.pool.returnBuf(this.buf);
        this.buf = null;
        super.close();
    }

    @Override
    public void finalize() {
        this.pool.returnBuf(this.buf);
    }

    @Override
    public synchronized void write(int value) {
        // Growing first keeps the buffer large enough, so super.write never allocates a
        // replacement array outside the pool.
        ensureCapacity(1);
        super.write(value);
    }

    @Override
    public synchronized void write(byte[] b, int offset, int length) {
        ensureCapacity(length);
        super.write(b, offset, length);
    }
}
