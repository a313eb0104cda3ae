/*
 * Holds the bytes of one image in a public final array, stored without copying.
 */
package upload;

public final class ImagePart {

    public final byte[] bytes;

    public ImagePart(byte[] bytes) {
        this.bytes = bytes;
    }

}
