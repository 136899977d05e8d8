/*
 * One refer wallet section: either the earned and withdrawn amounts, or the list of transactions.
 */
package app.model;

import java.util.ArrayList;

/**
 * A section of the refer wallet screen: the amounts and the transactions.
 */
public class ReferWalletItem {
    public int viewType;
    public String earn_amount;
    public String withdraw_amount;
    /**
     * May be empty or null in a section that shows only the amounts.
     */
    public ArrayList<ReferralItem2> ref_list;

    public ReferWalletItem(int viewType, String earn_amount, String withdraw_amount,
            ArrayList<ReferralItem2> ref_list) {
        this.viewType = viewType;
        this.earn_amount = earn_amount;
        this.withdraw_amount = withdraw_amount;
        this.ref_list = ref_list;
    }
}
