/*
 * A click listener whose constructor index picks which PreOrderArgs handler receives the click: 0
 * goes to next, 1 to back, 2 to skip, and any other value to close. The stored owner and the
 * clicked view are passed on unchanged, and nothing is checked here.
 */
package app.marketplace;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final int index;
    public final PreOrderArgs owner;

    public ActionClickListener(PreOrderArgs preOrderArgs, int index) {
        this.index = index;
        this.owner = preOrderArgs;
    }

    @Override
    public final void onClick(View view) {
        int visibility = this.index;
        PreOrderArgs args = this.owner;
        switch (visibility) {
            case 0:
                PreOrderArgs.onNextClick(args, view);
                return;
            case 1:
                PreOrderArgs.onBackClick(args, view);
                return;
            case 2:
                PreOrderArgs.onSkipClick(args, view);
                return;
            default:
                PreOrderArgs.onCloseClick(args, view);
                return;
        }
    }
}
