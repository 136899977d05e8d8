/*
 * Carries one section of the cart screen. Which fields matter depends on viewType, and every
 * amount stays as the reply's string with no parsing here.
 */
package app.model;

import java.util.ArrayList;

/**
 * A section of the cart screen: viewType 1 is the store row with its packages and product lines,
 * 2 the bill row. The amounts are the cart's "total" object, in the order CartResponseHandler
 * passes them: flat_discount holds the total at MRP, base_amount the discount, deal_discount the
 * coupon and total_amount the grand total.
 */
public class CartItem {
    /**
     * Only the values 1 and 2 are described above. A bill row has no use for the lists, and a
     * store row has no use for the bill amounts.
     */
    public int viewType;
    public String flat_discount;
    public String base_amount;
    public String deal_discount;
    public String total_amount;
    public String total_qty;
    public ArrayList<CartPackage> cart_data;
    /**
     * Fully qualified because app.cart.model.CartItem has the same simple name as this class. An
     * import of either one would hide the other.
     */
    public ArrayList<app.cart.model.CartItem> prod;
    /**
     * The four discount strings below are stored as passed; nothing here checks that they add up
     * to the totals.
     */
    public String inst_discount;
    public String prod_discount;
    public String copart_discount;
    public String land_discount;

    public CartItem(int viewType, String flat_discount, String base_amount, String deal_discount,
            String total_amount, String total_qty, ArrayList<CartPackage> cart_data,
            ArrayList<app.cart.model.CartItem> prod, String inst_discount, String prod_discount,
            String copart_discount, String land_discount) {
        this.viewType = viewType;
        this.flat_discount = flat_discount;
        this.base_amount = base_amount;
        this.deal_discount = deal_discount;
        this.total_amount = total_amount;
        this.total_qty = total_qty;
        this.cart_data = cart_data;
        this.prod = prod;
        this.inst_discount = inst_discount;
        this.prod_discount = prod_discount;
        this.copart_discount = copart_discount;
        this.land_discount = land_discount;
    }

    /**
     * Returns flat_discount unchanged. The getter names describe what the fields hold better than
     * the field names do, so read through them.
     */
    public String getOriginalPrice() {
        return flat_discount;
    }

    public String getFinalPrice() {
        return total_amount;
    }

    /**
     * The quantity of the whole section, as a string, not a count of the prod list.
     */
    public String getQuantity() {
        return total_qty;
    }
}
