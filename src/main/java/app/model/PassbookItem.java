/*
 * One passbook section. The cashback per plan, the wallet amount and the total fill one kind of
 * section, and the history list fills another.
 */
package app.model;

import java.util.ArrayList;

/**
 * A passbook section: the cashback per plan and the transaction history.
 */
public class PassbookItem {
    public int viewType;
    public String prod_cashback;
    public String copart_cashback;
    public String land_cashback;
    public String wallet_amount;
    public String total_cashback;
    /**
     * May be empty or null in a section that shows only the amounts.
     */
    public ArrayList<PassbookItem2> cashback_refer_history;

    public PassbookItem(int viewType, String prod_cashback, String copart_cashback, String land_cashback,
            String wallet_amount, String total_cashback, ArrayList<PassbookItem2> cashback_refer_history) {
        this.viewType = viewType;
        this.prod_cashback = prod_cashback;
        this.copart_cashback = copart_cashback;
        this.land_cashback = land_cashback;
        this.wallet_amount = wallet_amount;
        this.total_cashback = total_cashback;
        this.cashback_refer_history = cashback_refer_history;
    }
}
