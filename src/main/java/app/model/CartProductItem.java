/*
 * Holds one product line inside a cart package: quantity, name, image id and price, all stored as
 * strings.
 */
package app.model;

/**
 * A product inside a cart package.
 */
public class CartProductItem {
    public String quantity;
    public String name;
    public String imageId;
    public String price;

    public CartProductItem(String quantity, String name, String imageId, String price) {
        this.quantity = quantity;
        this.name = name;
        this.imageId = imageId;
        this.price = price;
    }
}
