/*
 * Describes one package offer: its id, name, minimum purchase and amount, and the dates it is
 * valid.
 */
package app.model;

/**
 * A package offer.
 */
public class PackageItem {
    public String package_id;
    public String name;
    public String min_purchase;
    public String min_amount;
    public String from_date;
    public String to_date;

    public PackageItem(String package_id, String name, String min_purchase, String min_amount,
            String from_date, String to_date) {
        this.package_id = package_id;
        this.name = name;
        this.min_purchase = min_purchase;
        this.min_amount = min_amount;
        this.from_date = from_date;
        this.to_date = to_date;
    }
}
