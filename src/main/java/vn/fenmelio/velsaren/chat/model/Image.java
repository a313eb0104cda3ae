/*
 * Adds nothing to DataItem; only its type marks a photo.
 */
package vn.fenmelio.velsaren.chat.model;

/** A photo of the device's gallery. */
public class Image extends DataItem {
    public Image(String dataPath) {
        super(dataPath);
    }
}
