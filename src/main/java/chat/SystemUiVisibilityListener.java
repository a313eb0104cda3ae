/*
 * Shows the image screen's action bar again when the system UI reports the value 0.
 */
package chat;

import android.view.View;

import androidx.appcompat.app.ActionBar;
import kotlin.jvm.internal.Intrinsics;
import vn.fenmelio.velsaren.chat.view.ImageFullScreenActivity;

public final class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    public final ImageFullScreenActivity activity;

    public SystemUiVisibilityListener(ImageFullScreenActivity imageFullScreenActivity) {
        this.activity = imageFullScreenActivity;
    }

    @Override
    public final void onSystemUiVisibilityChange(int visibility) {
        ActionBar supportActionBar;
        int defaultValue = ImageFullScreenActivity.DEFAULT_VALUE;
        ImageFullScreenActivity imageFullScreenActivity = this.activity;
        Intrinsics.checkNotNullParameter(imageFullScreenActivity, "this$0");
        // 0 means no system UI visibility flags are set, so the system bars are showing again. Any
        // other value leaves the action bar as it is.
        if (visibility == 0 && (supportActionBar = imageFullScreenActivity.getSupportActionBar()) != null) {
            supportActionBar.show();
        }
    }
}
