/*
 * Holds a sub-category's id, name and image, along with the tab selection state.
 */
package app.model;

/**
 * A sub-category. selected is "1" for the chosen tab on the sub-product screen.
 */
public class SubCategoryItem {
    public String id;
    public String name;
    public String image;
    public String selected;

    public SubCategoryItem(String id, String name, String image, String selected) {
        this.id = id;
        this.name = name;
        this.image = image;
        // Unlike SlotItem, this has no default, so the caller decides the starting state.
        this.selected = selected;
    }
}
