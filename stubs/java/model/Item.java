// Stand-in for the library element type that TextCursor(int, Item[]) takes (not served here): no member of it is used.
package model;

public class Item {
}
