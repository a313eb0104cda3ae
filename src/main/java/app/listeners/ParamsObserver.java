/*
 * Feeds a LiveData emission of parameter options into LifeStyleFragment together with the user
 * profile captured at construction, so one observer class serves three option lists chosen by
 * branch.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import vn.fenmelio.velsaren.model.UserProfile;
import vn.fenmelio.velsaren.repository.local.model.ParamsInfo;

/**
 * Delivers loaded parameter options to the {@link LifeStyleFragment} handler selected by {@code branch}.
 */
public final class ParamsObserver implements Observer {
    public final int branch;
    public final UserProfile profile;
    public final LifeStyleFragment view;

    public ParamsObserver(LifeStyleFragment lifeStyleFragment, UserProfile userProfile, int i) {
        this.branch = i;
        this.view = lifeStyleFragment;
        this.profile = userProfile;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.branch;
        LifeStyleFragment lifeStyleFragment = this.view;
        UserProfile user = this.profile;
        // Every branch casts the emission to ParamsInfo[], so the observed LiveData must carry
        // that type or a ClassCastException is thrown; 0 is smoking habits, 1 activity level, any
        // other value food reference.
        switch (i) {
            case 0:
                LifeStyleFragment.dispatchSmokingHabitsLoaded(lifeStyleFragment, user, (ParamsInfo[]) obj);
                return;
            case 1:
                LifeStyleFragment.dispatchActivityLevelLoaded(lifeStyleFragment, user, (ParamsInfo[]) obj);
                return;
            default:
                LifeStyleFragment.dispatchFoodReferenceLoaded(lifeStyleFragment, user, (ParamsInfo[]) obj);
                return;
        }
    }
}
