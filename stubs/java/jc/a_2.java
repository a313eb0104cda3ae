// Alias of com.otaliastudios.cameraview.BitmapCallback (a = onBitmapReady).
package jc;

import android.graphics.Bitmap;

public interface a_2 extends com.otaliastudios.cameraview.BitmapCallback {
    void a(Bitmap bitmap);

    @Override
    default void onBitmapReady(Bitmap bitmap) {
        a(bitmap);
    }
}
