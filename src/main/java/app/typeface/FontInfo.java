package app.typeface;

/**
 * Reads the italic flag and the weight from an untyped font object.
 */
public interface FontInfo {
    boolean isItalic(Object font);
    int getWeight(Object font);
}
