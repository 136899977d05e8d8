// Stand-in for the MKIT payment SDK (not served here): only the members this app calls.
package com.mkitpaymediatorbank.activity;

/** The UPI payment screen: answers like MKITPayActivity. */
public class MKITUpiPayActivity extends MKITPayActivity {
    /** Addresses the UPI flow hands to a UPI app. */
    public static final String UPI_URL = "upi://pay";
}
