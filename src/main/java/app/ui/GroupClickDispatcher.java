/*
 * One listener class serves several pharmacy screen buttons; the action code fixed at construction
 * chooses between back, submit and the back-button handler.
 */
package app.ui;

import android.view.View;

/**
 * Routes view clicks to the matching {@link PharmacyFragment} handler.
 */
public final class GroupClickDispatcher implements View.OnClickListener {
    public final int action;
    public final PharmacyFragment host;

    public GroupClickDispatcher(PharmacyFragment host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        int act = this.action;
        PharmacyFragment self = this.host;
        switch (act) {
            case 0: PharmacyFragment.onBackBridge(self, v); break;
            case 1: PharmacyFragment.onSubmitClick(self, v); break;
            // Any code other than 0 or 1 falls through to this handler.
            default: PharmacyFragment.onBackButtonClick(self, v); break;
        }
    }
}
