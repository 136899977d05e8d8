/*
 * Holds one wallet transaction with its order, amount, type, source and date.
 */
package app.model;

/**
 * A wallet transaction; locked is "1" while the cashback cannot be used yet.
 */
public class PassbookItem2 {
    public String id;
    public String orderId;
    public String amount;
    public String type;
    public String source;
    public String date;
    /**
     * Any value other than "1" counts as unlocked.
     */
    public String locked;

    public PassbookItem2(String id, String orderId, String amount, String type, String source, String date,
            String locked) {
        this.id = id;
        this.orderId = orderId;
        this.amount = amount;
        this.type = type;
        this.source = source;
        this.date = date;
        this.locked = locked;
    }
}
