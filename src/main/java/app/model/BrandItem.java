/*
 * Holds a brand's id, display name and logo image reference, all as strings from the reply.
 */
package app.model;

/**
 * A brand with its logo.
 */
public class BrandItem {
    public String id;
    public String name;
    public String image;

    public BrandItem(String id, String name, String image) {
        this.id = id;
        this.name = name;
        this.image = image;
    }
}
