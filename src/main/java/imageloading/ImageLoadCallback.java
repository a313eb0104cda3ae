/*
 * Callback for one image load; argument order differs: the uri comes first in failed and
 * cancelled, but the view comes first in started and complete.
 */
package imageloading;

import android.widget.ImageView;

import imageerror.ImageLoadError;

/** Hears how loading an image (imageUri) into a view goes: started, then complete, failed or cancelled. */
public interface ImageLoadCallback {
    void onLoadingStarted(ImageView view, String imageUri);

    void onLoadingFailed(String imageUri, ImageView view, ImageLoadError loadError);

    void onLoadingComplete(ImageView view, String imageUri);

    void onLoadingCancelled(String imageUri, ImageView view);
}
