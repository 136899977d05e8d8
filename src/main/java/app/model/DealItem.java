/*
 * Describes a membership deal: its name, description, instant discount and discount percentage.
 */
package app.model;

/**
 * A deal on the deals screen; id is also the membership plan id.
 */
public class DealItem {
    public String id;
    public String name;
    public String mem_description;
    public String instant_discount;
    /**
     * The field name keeps the spelling "parcent".
     */
    public String discount_parcent;

    public DealItem(String id, String name, String mem_description, String instant_discount,
            String discount_parcent) {
        this.id = id;
        this.name = name;
        this.mem_description = mem_description;
        this.instant_discount = instant_discount;
        this.discount_parcent = discount_parcent;
    }
}
