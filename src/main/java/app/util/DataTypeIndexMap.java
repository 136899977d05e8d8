/*
 * Builds a table sized to the number of State constants and sets slot 7 to 1 and slot 0 to 2, each
 * in a guarded step.
 */
package app.util;

public abstract class DataTypeIndexMap {

    public static final int[] stateMap = new int[State.values().length];

    static {
        try {
            DataState data = State.Data;
            stateMap[7] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            DataState data = State.Data;
            stateMap[0] = 2;
        } catch (NoSuchFieldError e) {}
    }

}
