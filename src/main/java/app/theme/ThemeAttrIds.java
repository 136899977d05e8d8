/*
 * Holds two attribute ID arrays for styleable lookups; the second begins with the platform
 * layout_gravity attribute.
 */
package app.theme;

public abstract class ThemeAttrIds {
    public static final int[] attrIds = {2130903672, 2130904086};
    public static final int[] styleableIds = {android.R.attr.layout_gravity, 2130903688, 2130903689, 2130903690, 2130903739, 2130903749, 2130903750};
}
