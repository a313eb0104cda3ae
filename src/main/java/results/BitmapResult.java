/*
 * An immutable value: all three fields are final and are set once in the constructor.
 */
package results;

/**
 * Text read from a bitmap; text is null when nothing complete was read.
 */
public final class BitmapResult {
    public final String text;
    public final int type;
    public final boolean flag;

    public BitmapResult(String text, int type, boolean flag) {
        this.text = text;
        this.type = type;
        this.flag = flag;
    }
}
