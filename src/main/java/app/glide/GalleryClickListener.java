/*
 * Click listener that forwards each click, together with the clicked view, to one of two static
 * handlers on MultiCustomGalleryUI chosen by the action code given at construction.
 */
package app.glide;

import android.view.View;

import vn.fenmelio.velsaren.view.camera.customgallery.MultiCustomGalleryUI;

public final class GalleryClickListener implements View.OnClickListener {
    /**
     * Fixed at construction: 0 sends clicks to onPrimaryClick, and any other value, negative ones
     * included, sends them to onSecondaryClick.
     */
    public final int action;
    public final MultiCustomGalleryUI gallery;

    public GalleryClickListener(MultiCustomGalleryUI gallery, int action) {
        this.action = action;
        this.gallery = gallery;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        MultiCustomGalleryUI gallery = this.gallery;
        // The action selects which of the gallery's click handlers runs.
        switch (action) {
            case 0:
                MultiCustomGalleryUI.onPrimaryClick(gallery, view);
                break;
            default:
                MultiCustomGalleryUI.onSecondaryClick(gallery, view);
                break;
        }
    }
}
