/*
 * Forwards a view click to one of three static handlers on CameraActivity, chosen by the which
 * value fixed at construction, passing along the activity and the clicked view.
 */
package camera;

import android.view.View;

import vn.fenmelio.velsaren.view.camera.CameraActivity;

public final class CameraClickListener implements View.OnClickListener {
    // Selects which of the activity's click handlers this listener forwards to.
    public final int which;

    public final CameraActivity activity;

    public CameraClickListener(CameraActivity activity, int which) {
        this.which = which;
        this.activity = activity;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        // Values 0 and 1 pick the first and second handlers; any other value, such as 2 or -1,
        // falls through to the third.
        switch (this.which) {
            case 0:
                CameraActivity.onFirstButtonClick(this.activity, view);
                return;
            case 1:
                CameraActivity.onSecondButtonClick(this.activity, view);
                return;
            default:
                CameraActivity.onOtherButtonClick(this.activity, view);
                return;
        }
    }
}
