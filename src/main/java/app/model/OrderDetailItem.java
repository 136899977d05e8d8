/*
 * Carries one section of the order details screen. Which fields are filled depends on viewType:
 * header values, bill amounts or the product list.
 */
package app.model;

import java.util.ArrayList;

/**
 * A section of the order details screen (viewType 1 to 3).
 */
public class OrderDetailItem {
    public int viewType;
    public String orderNumber;
    public String paymentMode;
    public String shipAddress;
    public String placeDate;
    public String totalInOrder;
    public String mrpPrice;
    public String totalBill;
    public String couponDiscount;
    public String flatDiscount;
    public String membershipDiscount;
    /**
     * Kept beside membershipDiscount to tell how that discount is given. Its values are not
     * described by the code shown here.
     */
    public String mem_dis_type;
    /**
     * Holds the product lines of the order. Sections that do not show products may leave it null.
     */
    public ArrayList<OrderItem> items;

    public OrderDetailItem(int viewType, String orderNumber, String paymentMode, String shipAddress,
            String placeDate, String totalInOrder, String mrpPrice, String totalBill, String couponDiscount,
            String flatDiscount, String membershipDiscount, String mem_dis_type, ArrayList<OrderItem> items) {
        this.viewType = viewType;
        this.orderNumber = orderNumber;
        this.paymentMode = paymentMode;
        this.shipAddress = shipAddress;
        this.placeDate = placeDate;
        this.totalInOrder = totalInOrder;
        this.mrpPrice = mrpPrice;
        this.totalBill = totalBill;
        this.couponDiscount = couponDiscount;
        this.flatDiscount = flatDiscount;
        this.membershipDiscount = membershipDiscount;
        this.mem_dis_type = mem_dis_type;
        this.items = items;
    }
}
