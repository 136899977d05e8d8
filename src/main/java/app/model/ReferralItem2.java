/*
 * Holds one refer wallet transaction, with the referred user, the amount, the type, a description,
 * the date and a transaction id.
 */
package app.model;

/**
 * A refer wallet transaction.
 */
public class ReferralItem2 {
    public String referredUser;
    public String amount;
    public String type;
    public String description;
    public String date;
    public String transactionId;

    public ReferralItem2(String referredUser, String amount, String type, String description, String date,
            String transactionId) {
        this.referredUser = referredUser;
        this.amount = amount;
        this.type = type;
        this.description = description;
        this.date = date;
        this.transactionId = transactionId;
    }
}
