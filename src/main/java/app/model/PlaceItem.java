/*
 * Holds one place suggestion, with its main and secondary text and the id used to look the place
 * up.
 */
package app.model;

/**
 * A place suggestion; placeId "0" stands for the current location.
 */
public class PlaceItem {
    public String mainText;
    public String secondaryText;
    public String placeId;

    public PlaceItem(String mainText, String secondaryText, String placeId) {
        this.mainText = mainText;
        this.secondaryText = secondaryText;
        this.placeId = placeId;
    }
}
