/*
 * Holds one product line of an order. The four plan prices sit beside the base price, so a screen
 * can show the price that applies.
 */
package app.model;

/**
 * A product line of an order.
 */
public class OrderItem {
    public String product_name;
    public String product_id;
    public String quantity;
    public String pro_price;
    public String copart_price;
    public String land_price;
    public String product_price;
    public String inst_price;
    /**
     * status and returnType are kept as the reply's strings; nothing here interprets them.
     */
    public String status;
    public String returnType;

    public OrderItem(String product_name, String product_id, String quantity, String pro_price,
            String copart_price, String land_price, String product_price, String inst_price, String status,
            String returnType) {
        this.product_name = product_name;
        this.product_id = product_id;
        this.quantity = quantity;
        this.pro_price = pro_price;
        this.copart_price = copart_price;
        this.land_price = land_price;
        this.product_price = product_price;
        this.inst_price = inst_price;
        this.status = status;
        this.returnType = returnType;
    }
}
