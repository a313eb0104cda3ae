/*
 * Routes clicks to one of six static handlers on UserProfileFragment, chosen by the kind given at
 * construction, so one class can serve several views.
 */
package app.home;

import android.view.View;

import vn.fenmelio.velsaren.view.home.UserProfileFragment;

public final class UserProfileClickListener implements View.OnClickListener {
    public final int kind;
    public final UserProfileFragment fragment;

    @Override
    public final void onClick(View view) {
        switch(kind) {
            case 0:
                UserProfileFragment.onFirstViewClick(fragment, view);
                break;
            case 1:
                UserProfileFragment.onSecondViewClick(fragment, view);
                break;
            case 2:
                UserProfileFragment.onThirdViewClick(fragment, view);
                break;
            case 3:
                UserProfileFragment.onFourthViewClick(fragment, view);
                break;
            case 4:
                UserProfileFragment.onFifthViewClick(fragment, view);
                break;
            // Any kind other than 0 to 4, including negative values, goes to the sixth handler.
            default:
                UserProfileFragment.onSixthViewClick(fragment, view);
        }
    }

    /**
     * The fragment is held for the listener's lifetime and passed to every handler.
     */
    public UserProfileClickListener(UserProfileFragment fragment, int kind) {
        super();
        this.kind = kind;
        this.fragment = fragment;
    }
}
