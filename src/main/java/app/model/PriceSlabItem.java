/*
 * Holds one "store based on price" card: an image, the amount shown and the price range it covers.
 */
package app.model;

/**
 * A "store based on price" card: products from min to max for amount.
 */
public class PriceSlabItem {
    /**
     * An Android drawable resource id, not an image URL.
     */
    public int imageResource;
    public String amount;
    public String min;
    public String max;

    public PriceSlabItem(int imageResource, String amount, String min, String max) {
        this.imageResource = imageResource;
        this.amount = amount;
        this.min = min;
        this.max = max;
    }
}
