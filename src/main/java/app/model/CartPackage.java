/*
 * Groups the cart products that fall under one package, with the package's amount and total
 * quantity as the reply's strings.
 */
package app.model;

import java.util.ArrayList;

/**
 * A package in the cart with its products.
 */
public class CartPackage {
    public String amount;
    public String total_qty;
    public ArrayList<CartProductItem> cart;

    public CartPackage(String amount, String total_qty, ArrayList<CartProductItem> cart) {
        this.amount = amount;
        this.total_qty = total_qty;
        this.cart = cart;
    }
}
