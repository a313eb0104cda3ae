/*
 * Forwards a ParamsInfo[] emission and the profile captured at construction to one of four
 * MedicalFragment handlers, for eye colours, blood types, surgeries or injuries, chosen by branch.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import vn.fenmelio.velsaren.model.UserProfile;
import vn.fenmelio.velsaren.repository.local.model.ParamsInfo;

/**
 * Delivers loaded parameter options to the {@link MedicalFragment} handler selected by {@code branch}.
 */
public final class ProfileParamsObserver implements Observer {
    public final int branch;
    public final UserProfile profile;
    public final MedicalFragment view;

    /**
     * The two constructors differ only in argument order and fill the same three fields, so either
     * serves any branch.
     */
    public ProfileParamsObserver(MedicalFragment medicalFragment, UserProfile userProfile, int i) {
        this.branch = i;
        this.view = medicalFragment;
        this.profile = userProfile;
    }

    public ProfileParamsObserver(UserProfile userProfile, MedicalFragment medicalFragment, int i) {
        this.branch = i;
        this.profile = userProfile;
        this.view = medicalFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.branch;
        MedicalFragment medicalFragment = this.view;
        UserProfile user = this.profile;
        // Branch 3 and any value outside 0 to 2 reach the injuries handler; every branch casts the
        // emission to ParamsInfo[].
        switch (i) {
            case 0:
                MedicalFragment.handleEyeColors(user, medicalFragment, (ParamsInfo[]) obj);
                return;
            case 1:
                MedicalFragment.handleBloodTypes(user, medicalFragment, (ParamsInfo[]) obj);
                return;
            case 2:
                MedicalFragment.handleSurgeries(user, medicalFragment, (ParamsInfo[]) obj);
                return;
            default:
                MedicalFragment.handleInjuries(user, medicalFragment, (ParamsInfo[]) obj);
                return;
        }
    }
}
