/*
 * Pairs a category's id and name with the amount the customer types in.
 */
package app.model;

/**
 * A category on the purchase capacity screen; amount is what the customer enters for it.
 */
public class CategoryItem3 {
    public String id;
    public String name;
    /**
     * The constructor leaves this null until the customer enters a value.
     */
    public String amount;

    public CategoryItem3(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
