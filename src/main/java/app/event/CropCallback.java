/*
 * Receives ImagePicker's crop result. Both arguments are null when cropping did not return
 * RESULT_OK.
 */
package app.event;

import android.graphics.Bitmap;

public interface CropCallback {
    void onCropped(Bitmap croppedBitmap, String fullPath);
}
