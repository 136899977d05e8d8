package app.model;

import java.util.ArrayList;

/**
 * A top-level category.
 */
public class CategoryItem2 {
    public String id;
    public String name;
    public String image;
    public String description;
    /** SubCategoryItems shown under the category on the category screen. */
    public ArrayList subCategories = new ArrayList();

    public CategoryItem2(String id, String name, String image, String description) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.description = description;
    }
}
