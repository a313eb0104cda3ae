/*
 * Forwards observed updates to one of three static handlers on UserProfileFragment, chosen by the
 * kind given at construction.
 */
package app.home;

import androidx.lifecycle.Observer;

import vn.fenmelio.velsaren.model.UserProfile;
import vn.fenmelio.velsaren.view.home.UserProfileFragment;

public final class UserProfileObserver implements Observer {
    public final int kind;
    public final UserProfileFragment fragment;

    @Override
    public final void onChanged(Object object) {
        switch(kind) {
            case 0:
                // Each branch casts the value to the type its handler expects, so a value of
                // another type throws ClassCastException; any kind other than 0 and 1 is treated
                // as a profile.
                UserProfileFragment.onLoadingChanged(fragment, (Boolean)object);
                break;
            case 1:
                UserProfileFragment.onProfileError(fragment, (Throwable)object);
                break;
            default:
                UserProfileFragment.onProfileChanged(fragment, (UserProfile)object);
        }
    }

    public UserProfileObserver(UserProfileFragment fragment, int kind) {
        super();
        this.kind = kind;
        this.fragment = fragment;
    }
}
