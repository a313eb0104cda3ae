/*
 * Immutable float rectangle in bitmap pixels; Detection builds it and DecodeResult crops with it.
 */
package app.camera;

/**
 * Pixel-space bounding box (top-left x,y plus width/height).
 */
public final class DetectionBox {
    public final float left;
    public final float top;
    public final float width;
    public final float height;

    public DetectionBox(float l, float t, float w, float h) {
        this.left = l;
        this.top = t;
        this.width = w;
        this.height = h;
    }
}
