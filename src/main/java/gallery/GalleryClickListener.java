/*
 * Forwards a view click to one of two static handlers on GallaryActivity, picking the handler by
 * the which value given at construction.
 */
package gallery;

import android.view.View;

import vn.fenmelio.velsaren.view.gallaries.GallaryActivity;

public final class GalleryClickListener implements View.OnClickListener {
    // Selects which of the activity's click handlers this listener forwards to.
    public final int which;

    public final GallaryActivity activity;

    public GalleryClickListener(GallaryActivity activity, int which) {
        this.which = which;
        this.activity = activity;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        // Only 0 selects the first handler; every other value, such as 1 or 5, goes to the second.
        switch (this.which) {
            case 0:
                GallaryActivity.onFirstButtonClick(this.activity, view);
                return;
            default:
                GallaryActivity.onSecondButtonClick(this.activity, view);
                return;
        }
    }
}
