/*
 * Routes a click from the picture-mode sheet to one of its three static handlers, chosen by the
 * action code given at construction.
 */
package app.pharmacy.order;

import android.view.View;

public final class SheetClickListener implements View.OnClickListener {

    public final int action;

    public final TakePictureModeSheet sheet;

    public SheetClickListener(TakePictureModeSheet sheet,
int action) {
        this.action = action;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View it) {
        int action = this.action;
        TakePictureModeSheet sheet = this.sheet;
        // 0 closes, 1 picks the camera, and any other value, such as 2, picks the gallery.
        switch (action) {
            case 0 -> TakePictureModeSheet.handleCloseClick(sheet, it);
            case 1 -> TakePictureModeSheet.handleCameraClick(sheet, it);
            default -> TakePictureModeSheet.handleGalleryClick(sheet, it);
        }
    }
}
