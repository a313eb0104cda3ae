/*
 * An immutable value pair: both floats are final and set only by the constructor, with no range
 * checks.
 */
package app.geometry;

/** A width and a height in pixels, as the recognizer's models and bitmaps measure them. */
public final class Dimension {
    public final float width;
    public final float height;

    public Dimension(float width, float height) {
        this.width = width;
        this.height = height;
    }
}
