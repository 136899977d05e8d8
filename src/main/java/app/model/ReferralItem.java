/*
 * Holds a customer the user referred: their name, mobile number and membership, plus the url_type
 * and ref_status strings as given.
 */
package app.model;

/**
 * A customer referred by the user.
 */
public class ReferralItem {
    public String fullname;
    public String mobile;
    public String membership;
    public String url_type;
    public String ref_status;

    public ReferralItem(String fullname, String mobile, String membership, String url_type,
            String ref_status) {
        this.fullname = fullname;
        this.mobile = mobile;
        this.membership = membership;
        this.url_type = url_type;
        this.ref_status = ref_status;
    }
}
