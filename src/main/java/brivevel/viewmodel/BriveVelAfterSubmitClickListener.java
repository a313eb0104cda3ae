/*
 * Sends a click to one of BriveVelAfterSubmitActivity's static handlers, chosen by an integer set
 * when the listener is built, along with the activity and the clicked view. One class thus covers
 * every button on that screen, and each caller must pass the id matching its button.
 */
package brivevel.viewmodel;

import android.view.View;

import vn.fenmelio.velsaren.view.brivevel.after.BriveVelAfterSubmitActivity;

public final class BriveVelAfterSubmitClickListener implements View.OnClickListener {
    public final int id;
    public final BriveVelAfterSubmitActivity activity;

    public BriveVelAfterSubmitClickListener(BriveVelAfterSubmitActivity briveVelAfterSubmitActivity, int i) {
        this.id = i;
        this.activity = briveVelAfterSubmitActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.id;
        BriveVelAfterSubmitActivity briveVelAfterSubmitActivity = this.activity;
        // Ids 0 to 7 map in order to back, submit, skip, home, call again, view order, rating and
        // comment. Every other value, including 8 and negatives, reaches the close handler.
        switch (i) {
            case 0:
                BriveVelAfterSubmitActivity.onBackClick(briveVelAfterSubmitActivity, view);
                return;
            case 1:
                BriveVelAfterSubmitActivity.onSubmitClick(briveVelAfterSubmitActivity, view);
                return;
            case 2:
                BriveVelAfterSubmitActivity.onSkipClick(briveVelAfterSubmitActivity, view);
                return;
            case 3:
                BriveVelAfterSubmitActivity.onHomeClick(briveVelAfterSubmitActivity, view);
                return;
            case 4:
                BriveVelAfterSubmitActivity.onCallAgainClick(briveVelAfterSubmitActivity, view);
                return;
            case 5:
                BriveVelAfterSubmitActivity.onViewOrderClick(briveVelAfterSubmitActivity, view);
                return;
            case 6:
                BriveVelAfterSubmitActivity.onRatingClick(briveVelAfterSubmitActivity, view);
                return;
            case 7:
                BriveVelAfterSubmitActivity.onCommentClick(briveVelAfterSubmitActivity, view);
                return;
            default:
                BriveVelAfterSubmitActivity.onCloseClick(briveVelAfterSubmitActivity, view);
                return;
        }
    }
}
