/*
 * Receives LiveData values and passes each one, cast to the type its handler expects, to one of
 * three static handlers on the profile fragment, chosen by the integer given at construction.
 */
package app.profile;

import androidx.lifecycle.Observer;

import vn.fenmelio.velsaren.model.Relationship;
import vn.fenmelio.velsaren.repository.local.model.ParamsInfo;
import vn.fenmelio.velsaren.view.profile_v2.model.NewProfileResponse;

public final class LiveDataObserver implements Observer {
    // Selects which data handler of the fragment is invoked.
    public final int type;
    public final ProfileInfoFragment fragment;

    public LiveDataObserver(ProfileInfoFragment f, int id) {
        this.type = id;
        this.fragment = f;
    }

    @Override
    public final void onChanged(Object obj) {
        ProfileInfoFragment fragment = this.fragment;
        switch (this.type) {
            case 0:
                ProfileInfoFragment.onRelationshipsChanged(fragment, (Relationship[]) obj);
                return;
            case 1:
                ProfileInfoFragment.onProfileResponse(fragment, (NewProfileResponse) obj);
                return;
            // Any type other than 0 or 1 expects blood-type parameters. If an observer is attached
            // to LiveData whose values don't match its type, the cast throws ClassCastException
            // when a value arrives.
            default:
                ProfileInfoFragment.onBloodTypesResponse(fragment, (ParamsInfo[]) obj);
                return;
        }
    }
}
