/*
 * Holds only the banner's image URL, set once when the item is built.
 */
package app.model;

/**
 * A dashboard offer banner.
 */
public class BannerItem {
    public String imageUrl;

    public BannerItem(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
