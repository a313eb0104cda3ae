/*
 * Receives a callback value and hands it to one of two static GallaryActivity handlers chosen by
 * which: 0 casts the value to Integer, and any other value casts it to Uri.
 */
package gallery;

import android.net.Uri;
import android.webkit.ValueCallback;

import vn.fenmelio.velsaren.view.gallaries.GallaryActivity;

public final class GalleryResultListener implements ValueCallback {
    // Selects which of the activity's result handlers this callback forwards to.
    public final int which;

    public final GallaryActivity activity;

    public GalleryResultListener(GallaryActivity activity, int which) {
        this.which = which;
        this.activity = activity;
    }

    @Override  // android.webkit.ValueCallback
    public final void onReceiveValue(Object value) {
        // A value of the wrong type for the chosen branch makes the cast throw ClassCastException
        // before the handler runs.
        switch (this.which) {
            case 0:
                GallaryActivity.onIntResult(this.activity, (Integer) value);
                return;
            default:
                GallaryActivity.onUriResult(this.activity, (Uri) value);
                return;
        }
    }
}
