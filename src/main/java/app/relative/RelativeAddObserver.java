/*
 * Feeds LiveData values from the add-relative screen into RelativeAddFragment. The index fixed at
 * construction picks both the handler and the type the value is cast to: profile, error,
 * relationship array, blood-type array, added relationship or network error. One instance is made
 * for each observed stream.
 */
package app.relative;

import androidx.lifecycle.Observer;

import vn.fenmelio.velsaren.exception.NetException;
import vn.fenmelio.velsaren.model.CustomerRelationship;
import vn.fenmelio.velsaren.model.Relationship;
import vn.fenmelio.velsaren.model.UserProfile;
import vn.fenmelio.velsaren.repository.local.model.ParamsInfo;
import vn.fenmelio.velsaren.view.relative.RelativeAddFragment;

public final class RelativeAddObserver implements Observer {
    public final RelativeAddFragment fragment;
    public final int index;

    public RelativeAddObserver(RelativeAddFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.index;
        RelativeAddFragment fragment = this.fragment;
        // The cast must match what the observed LiveData emits; a value of the wrong type, or an
        // index pointing at the wrong stream, throws ClassCastException. Indices other than 0 to 4
        // are treated as NetException.
        switch (i) {
            case 0:
                RelativeAddFragment.dispatchProfile(fragment, (UserProfile) obj);
                return;
            case 1:
                RelativeAddFragment.dispatchError(fragment, (Throwable) obj);
                return;
            case 2:
                RelativeAddFragment.dispatchRelationships(fragment, (Relationship[]) obj);
                return;
            case 3:
                RelativeAddFragment.dispatchBloodTypes(fragment, (ParamsInfo[]) obj);
                return;
            case 4:
                RelativeAddFragment.dispatchRelativeAdded(fragment, (CustomerRelationship) obj);
                return;
            default:
                RelativeAddFragment.dispatchNetError(fragment, (NetException) obj);
                return;
        }
    }
}
