/*
 * Holds one delivery slot, with its id, its time range and the count still free.
 */
package app.model;

/**
 * A delivery slot; selected is "1" for the chosen one.
 */
public class SlotItem {
    public String id;
    public String startTime;
    public String endTime;
    public String availableCount;
    /**
     * Starts unselected. Choosing a slot is done by setting this string, not by a separate flag.
     */
    public String selected = "0";

    public SlotItem(String id, String startTime, String endTime, String availableCount) {
        this.id = id;
        this.startTime = startTime;
        this.endTime = endTime;
        this.availableCount = availableCount;
    }
}
