/*
 * A single-method sink; implementations receive each number paired with its source image.
 */
package imaging;

/**
 * Receives the numbers read from an image, one call per number.
 */
public interface ImageCallback {
    void appendValue(int number, ImageResult imageResult);
}
