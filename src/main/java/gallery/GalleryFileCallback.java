/*
 * Receives a value from a ValueCallback source and forwards it as a File to one of two static
 * GallaryActivity handlers, together with the stored callback, activity and context. The which
 * value, set at construction, decides which handler runs.
 */
package gallery;

import android.content.Context;
import android.webkit.ValueCallback;

import java.io.File;

import vn.fenmelio.velsaren.view.gallaries.GallaryActivity;

public final class GalleryFileCallback implements ValueCallback {
    // Selects which of the activity's file handlers this callback forwards to.
    public final int which;

    public final ValueCallback callback;

    public final GallaryActivity activity;

    public final Context context;

    public GalleryFileCallback(ValueCallback callback, GallaryActivity activity, Context context, int which) {
        this.which = which;
        this.callback = callback;
        this.activity = activity;
        this.context = context;
    }

    @Override  // android.webkit.ValueCallback
    public final void onReceiveValue(Object value) {
        // 0 selects onFileResult and every other value selects onOtherFileResult; a value that is
        // not a File makes the cast throw ClassCastException, while null passes through.
        switch (this.which) {
            case 0:
                GallaryActivity.onFileResult(this.callback, this.activity, this.context, (File) value);
                return;
            default:
                GallaryActivity.onOtherFileResult(this.callback, this.activity, this.context, (File) value);
                return;
        }
    }
}
