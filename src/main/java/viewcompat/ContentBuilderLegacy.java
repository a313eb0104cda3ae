/*
 * Keeps clip and source as mutable fields for devices below API 31, where ContentInfo does not
 * exist.
 */
package viewcompat;

import android.content.ClipData;

/** Builds a received-content payload below API 31: the clip and where it came from. */
public final class ContentBuilderLegacy {
    public ClipData clip;
    public int source;

    public ContentBuilderLegacy(ClipData clip, int source) {
        this.clip = clip;
        this.source = source;
    }
}
