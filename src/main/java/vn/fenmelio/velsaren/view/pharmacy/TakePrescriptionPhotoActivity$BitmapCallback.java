/*
 * Forwards a picture the camera has turned into a bitmap to the activity's package-private
 * savePhoto, which writes it to disk and shows it.
 */
package vn.fenmelio.velsaren.view.pharmacy;

import android.graphics.Bitmap;

/** Bitmap hand-off of a taken prescription photo to its activity. */
public final class TakePrescriptionPhotoActivity$BitmapCallback {
    private TakePrescriptionPhotoActivity$BitmapCallback() { }

    public static void handleBitmap(TakePrescriptionPhotoActivity activity, Bitmap bitmap) {
        activity.savePhoto(bitmap);
    }
}
