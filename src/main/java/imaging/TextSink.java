package imaging;

/**
 * Holds the labelled bitmaps whose digits are collected into a text.
 */
public interface TextSink {
}
