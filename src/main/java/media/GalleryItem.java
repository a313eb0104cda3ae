/*
 * Holds one picture's url, fixed at construction, and a selection flag that starts false and
 * changes only through setSelected.
 */
package media;

/** A picture of the multi-select gallery: its address and whether the user picked it. */
public class GalleryItem {
    private final String url;
    private boolean selected;

    public GalleryItem(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
