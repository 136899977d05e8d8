/*
 * Holds one saved delivery address with every value as a string, including latitude and longitude.
 * Serializable lets the whole object travel in an Intent extra or a Bundle.
 */
package app.model;

import java.io.Serializable;

/**
 * A saved delivery address of the customer.
 */
public class AddressItem implements Serializable {
    public String id;
    public String name;
    public String address;
    public String pinCode;
    public String landmark;
    public String latitude;
    public String longitude;
    public String mobile;
    public String tag;

    public AddressItem(String id, String name, String address, String pinCode, String landmark,
            String latitude, String longitude, String mobile, String tag) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.pinCode = pinCode;
        this.landmark = landmark;
        this.latitude = latitude;
        this.longitude = longitude;
        this.mobile = mobile;
        this.tag = tag;
    }
}
