/*
 * A plain holder for one cart line. Every value except loading is kept as the string the reply
 * gave. Any sum over price, mrp, quantity or the three cashback fields must first parse them and
 * must handle null or non-numeric text.
 */
package app.cart.model;

/**
 * One product line of the cart. loading is 1 while a quantity change for the line is on its way.
 */
public class CartItem {
    public String productId;
    public String name;
    public String imageId;
    public String variantId;
    public String price;
    public String mrp;
    public String quantity;
    public String typeTwoCashback;
    public String typeFourCashback;
    public String typeThreeCashback;
    /**
     * Starts at 0 because the constructor never sets it, so a newly built line always shows as
     * idle.
     */
    public int loading;

    public CartItem(String productId, String name, String imageId, String variantId, String price, String mrp,
            String quantity, String typeTwoCashback, String typeFourCashback, String typeThreeCashback) {
        this.productId = productId;
        this.name = name;
        this.imageId = imageId;
        this.variantId = variantId;
        this.price = price;
        this.mrp = mrp;
        this.quantity = quantity;
        this.typeTwoCashback = typeTwoCashback;
        this.typeFourCashback = typeFourCashback;
        this.typeThreeCashback = typeThreeCashback;
    }
}
