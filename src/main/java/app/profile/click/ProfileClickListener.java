/*
 * Routes a view click to one of three NurProfileFragment handlers chosen by the kind given at
 * construction: 0 goes back, 1 calls, and any other value opens messaging.
 */
package app.profile.click;

import android.view.View;

import vn.fenmelio.velsaren.view.nurinfo.NurProfileFragment;

public final class ProfileClickListener implements View.OnClickListener {
    public final int kind;
    public final NurProfileFragment fragment;

    public ProfileClickListener(NurProfileFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        NurProfileFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                NurProfileFragment.onBackClicked(fragment, view);
                return;
            case 1:
                NurProfileFragment.onCallClicked(fragment, view);
                return;
            // Any kind other than 0 or 1, negatives included, falls through to the message
            // handler.
            default:
                NurProfileFragment.onMessageClicked(fragment, view);
                return;
        }
    }
}
