/*
 * Describes one coupon: its code, the minimum purchase, the amount, the use limit and restriction,
 * and the valid dates. Nothing here parses or checks them.
 */
package app.model;

/**
 * A coupon offered to the customer.
 */
public class CouponItem {
    public String name;
    public String pro_code;
    /**
     * These amounts and the dates below are the reply's strings. Parse them before comparing with
     * a cart total or with today's date.
     */
    public String min_purchase;
    public String pro_amount;
    public String limit;
    public String uses_restriction;
    public String from_date;
    public String to_date;

    public CouponItem(String name, String pro_code, String min_purchase, String pro_amount, String limit,
            String uses_restriction, String from_date, String to_date) {
        this.name = name;
        this.pro_code = pro_code;
        this.min_purchase = min_purchase;
        this.pro_amount = pro_amount;
        this.limit = limit;
        this.uses_restriction = uses_restriction;
        this.from_date = from_date;
        this.to_date = to_date;
    }
}
