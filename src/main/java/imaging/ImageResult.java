package imaging;

/**
 * The image a number passed to ImageCallback.appendValue was read from.
 */
public interface ImageResult {
}
