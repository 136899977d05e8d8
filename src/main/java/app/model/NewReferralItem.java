/*
 * Holds a referrer's display name and how many referrals they have, both as strings.
 */
package app.model;

/**
 * A referrer and the number of referrals.
 */
public class NewReferralItem {
    public String display_name;
    public String ref_counts;

    public NewReferralItem(String display_name, String ref_counts) {
        this.display_name = display_name;
        this.ref_counts = ref_counts;
    }
}
