/*
 * Wraps the platform ContentInfo.Builder, made once from the clip and its source, for callers on
 * API 31 and above.
 */
package viewcompat;

import android.content.ClipData;
import android.view.ContentInfo;

/** Builds a received-content payload on API 31 and above through the platform's builder. */
public final class ContentBuilderApi31 {
    public final ContentInfo.Builder builder;

    public ContentBuilderApi31(ClipData clip, int source) {
        this.builder = new ContentInfo.Builder(clip, source);
    }
}
