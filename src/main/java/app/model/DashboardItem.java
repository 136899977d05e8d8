/*
 * One dashboard section, whose type decides which one of the six lists is meant to be filled.
 */
package app.model;

import java.util.ArrayList;

/**
 * A dashboard section; type selects which of the lists it shows.
 */
public class DashboardItem {
    /**
     * Sections that do not use a list may carry null there. Code that reads a list should check
     * type first.
     */
    public int type;
    public String title;
    public ArrayList<BannerItem> banners;
    public ArrayList<CategoryItem2> categories;
    public ArrayList<BrandItem> promo;
    public ArrayList<ProductItem> prod;
    public ArrayList<SubCategoryItem> shop;
    /**
     * The price-slab cards for the "store based on price" section.
     */
    public ArrayList<PriceSlabItem> cardShop;

    public DashboardItem(int type, String title, ArrayList<BannerItem> banners,
            ArrayList<CategoryItem2> categories, ArrayList<BrandItem> promo, ArrayList<ProductItem> prod,
            ArrayList<SubCategoryItem> shop, ArrayList<PriceSlabItem> cardShop) {
        this.type = type;
        this.title = title;
        this.banners = banners;
        this.categories = categories;
        this.promo = promo;
        this.prod = prod;
        this.shop = shop;
        this.cardShop = cardShop;
    }
}
