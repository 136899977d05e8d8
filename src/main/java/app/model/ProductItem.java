/*
 * Holds one product as the shop API lists it, with the stock, the inventory id and the selling,
 * MRP and member prices as strings. quantity and loading are the only int fields, because they
 * change in the app rather than coming from the reply.
 */
package app.model;

/**
 * A product row as the shop API lists it. quantity is the count already in the local cart;
 * loading is 1 while an add-to-cart request for the row is on its way.
 */
public class ProductItem {
    public String id;
    public String name;
    public String imageId;
    public String stock;
    public String inventoryId;
    public String sellPrice;
    public String mrp;
    /**
     * Unlike the strings around it, this is an int count, so the screen can increase it and
     * decrease it without parsing.
     */
    public int quantity;
    public String product;
    public String copartner;
    public String land;
    /**
     * Starts at 0 because the constructor does not set it.
     */
    public int loading;

    public ProductItem(String id, String name, String imageId, String stock, String inventoryId,
            String sellPrice, String mrp, int quantity, String product, String copartner, String land) {
        this.id = id;
        this.name = name;
        this.imageId = imageId;
        this.stock = stock;
        this.inventoryId = inventoryId;
        this.sellPrice = sellPrice;
        this.mrp = mrp;
        this.quantity = quantity;
        this.product = product;
        this.copartner = copartner;
        this.land = land;
    }

    // Member prices for the product, co-partner and land plans.
    public String productPrice() {
        return product;
    }

    /**
     * Each of these getters returns the matching field unchanged.
     */
    public String copartnerPrice() {
        return copartner;
    }

    public String landPrice() {
        return land;
    }
}
