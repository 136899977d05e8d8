package androidx.activity;

import internal.SyntheticMarker;
import util.IntPair;

public final class h0_2 {
    public static final int c = 0;
    public final int a;
    public final int b;

    static {
        new IntPair(1, 0);
    }

    /**
     * The marker argument is unused; a and b are stored as given.
     */
    public h0_2(int a, int b, SyntheticMarker marker) {
        this.a = a;
        this.b = b;
    }
}
