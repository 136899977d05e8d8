/*
 * Holds one order in the list, with its amounts, dates, store name, payment mode and order type,
 * all as the reply's strings.
 */
package app.model;

/**
 * An order in the customer's order list. address is the structured delivery address, or null;
 * addressText is the address as text.
 */
public class OrderItem2 {
    public String order_id;
    public String merchantId;
    public String takeaway_type;
    public String payment_mode;
    public String item_qty;
    public String total_amt;
    public String total_discount;
    public String created_date;
    public String modified_date;
    public String business_name;
    /**
     * Always safe to show, unlike address, which may be null.
     */
    public String addressText;
    public String couponDiscount;
    public String order_type;
    public String order_wallet_amt;
    /**
     * Null when the reply had no structured address. Code that reads its fields must check it
     * first and fall back to addressText.
     */
    public AddressItem address;

    public OrderItem2(String order_id, String merchantId, String takeaway_type, String payment_mode,
            String item_qty, String total_amt, String total_discount, String created_date,
            String modified_date, String business_name, String addressText, String couponDiscount,
            String order_type, String order_wallet_amt, AddressItem address) {
        this.order_id = order_id;
        this.merchantId = merchantId;
        this.takeaway_type = takeaway_type;
        this.payment_mode = payment_mode;
        this.item_qty = item_qty;
        this.total_amt = total_amt;
        this.total_discount = total_discount;
        this.created_date = created_date;
        this.modified_date = modified_date;
        this.business_name = business_name;
        this.addressText = addressText;
        this.couponDiscount = couponDiscount;
        this.order_type = order_type;
        this.order_wallet_amt = order_wallet_amt;
        this.address = address;
    }
}
