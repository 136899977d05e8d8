/*
 * One section of the sub-sub-category screen, holding either a list of products or a list of
 * categories.
 */
package app.model;

import java.util.ArrayList;

/**
 * A section of the sub-sub-category screen.
 */
public class ListSection {
    /**
     * Selects which of the two lists the section shows. The other list may be null.
     */
    public int viewType;
    public String name;
    public ArrayList<ProductItem> subProductDataBeans;
    public ArrayList<CategoryItem> mainCategories;

    public ListSection(int viewType, String name, ArrayList<ProductItem> subProductDataBeans,
            ArrayList<CategoryItem> mainCategories) {
        this.viewType = viewType;
        this.name = name;
        this.subProductDataBeans = subProductDataBeans;
        this.mainCategories = mainCategories;
    }
}
