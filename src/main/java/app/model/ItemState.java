/*
 * Mutable holder for an item's title, its selection flag, and a pending flag that starts false.
 */
package app.model;

public final class ItemState {
    public String title;
    public boolean selected;
    public boolean pending = false;
}
