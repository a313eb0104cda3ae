/*
 * Immutable pair of an image reference and a display name, read by HomeMenuViewHolder when a home
 * menu row is bound.
 */
package app.adapter2;

public final class HomeMenuItem {
    private final String image;
    private final String name;

    public HomeMenuItem(String image, String name) {
        super();
        this.image = image;
        this.name = name;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getName() {
        return this.name;
    }
}
