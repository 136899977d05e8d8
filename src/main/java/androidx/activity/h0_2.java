/*
 * Immutable holder of two int values, a and b, fixed at construction, plus a constant c of zero.
 */
package androidx.activity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.ranges.IntRange;

public final class h0_2 {
    public static final int c = 0;
    public final int a;
    public final int b;

    static {
        new IntRange(1, 0);
    }

    public h0_2(int a, int b, DefaultConstructorMarker marker) {
        this.a = a;
        this.b = b;
    }
}
