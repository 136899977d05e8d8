/*
 * Holds a sub-sub-category's id, name and image reference for the list screen.
 */
package app.model;

/**
 * A sub-sub-category.
 */
public class CategoryItem {
    public String id;
    public String name;
    public String image;

    public CategoryItem(String id, String name, String image) {
        this.id = id;
        this.name = name;
        this.image = image;
    }
}
