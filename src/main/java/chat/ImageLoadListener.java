/*
 * Shows the full-screen image activity's loading view while an image loads. It hides the view
 * again on failure, completion or cancellation. When the activity has no loading view, every
 * callback does nothing beyond its argument checks.
 */
package chat;

import android.view.View;
import android.widget.ImageView;

import imageerror.ImageLoadError;
import imageloading.ImageLoadCallback;
import kotlin.jvm.internal.Intrinsics;
import vn.fenmelio.velsaren.chat.view.ImageFullScreenActivity;

public final class ImageLoadListener implements ImageLoadCallback {
    public final ImageFullScreenActivity activity;

    public ImageLoadListener(ImageFullScreenActivity imageFullScreenActivity) {
        this.activity = imageFullScreenActivity;
    }

    @Override
    public final void onLoadingStarted(ImageView imageView, String str) {
        Intrinsics.checkNotNullParameter(str, "imageUri");
        Intrinsics.checkNotNullParameter(imageView, "view");
        View view = this.activity.loadingView;
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A failed load only hides the indicator; loadError is not shown to the user.
     */
    @Override
    public final void onLoadingFailed(String str, ImageView imageView, ImageLoadError loadError) {
        Intrinsics.checkNotNullParameter(str, "imageUri");
        Intrinsics.checkNotNullParameter(imageView, "view");
        View view = this.activity.loadingView;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onLoadingComplete(ImageView imageView, String str) {
        Intrinsics.checkNotNullParameter(str, "imageUri");
        Intrinsics.checkNotNullParameter(imageView, "view");
        View view = this.activity.loadingView;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onLoadingCancelled(String str, ImageView imageView) {
        Intrinsics.checkNotNullParameter(str, "imageUri");
        Intrinsics.checkNotNullParameter(imageView, "view");
        View view = this.activity.loadingView;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }
}
