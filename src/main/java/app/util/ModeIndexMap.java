/*
 * Builds a table sized by EnumValues.values(6) and fills slots 3, 0, 1, 2, 4 and 5 with 1 to 6 in
 * that order. Each step catches only NoSuchFieldError, so the table needs at least six slots.
 */
package app.util;

import enums.EnumValues;

public abstract class ModeIndexMap {

    public static final int[] indexMap = new int[EnumValues.values(6).length];

    static {
        try {
            indexMap[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            indexMap[0] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            indexMap[1] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            indexMap[2] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            indexMap[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            indexMap[5] = 6;
        } catch (NoSuchFieldError e) {}
    }

}
