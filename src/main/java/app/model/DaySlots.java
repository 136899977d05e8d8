/*
 * Groups the delivery slots offered for one date, with the date kept as the reply's string.
 */
package app.model;

import java.util.ArrayList;

/**
 * The delivery slots of one day.
 */
public class DaySlots {
    public String date;
    public ArrayList<SlotItem> slots;

    public DaySlots(String date, ArrayList<SlotItem> slots) {
        this.date = date;
        this.slots = slots;
    }
}
