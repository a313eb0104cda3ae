/*
 * Forwards a ParamsInfo[] emission to MedicalFragment with the profile and the two views the
 * handler fills, so one observer class serves allergies, chronic diseases and hair colours; both
 * views are held as plain View and cast back per branch.
 */
package app.listeners;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import vn.fenmelio.velsaren.model.UserProfile;
import vn.fenmelio.velsaren.repository.local.model.ParamsInfo;

/**
 * Delivers loaded parameter options, together with the target views, to the {@link MedicalFragment}
 * handler selected by {@code branch}.
 */
public final class ProfileLayoutObserver implements Observer {
    public final int branch;
    public final MedicalFragment owner;
    public final View view;
    public final UserProfile profile;
    public final View layout;

    /**
     * Meant for branches 0 and 1, whose cases cast layout to RelativeLayout and view to TextView;
     * any other value here would reach the default case and fail its casts.
     */
    public ProfileLayoutObserver(UserProfile userProfile, MedicalFragment medicalFragment, RelativeLayout relativeLayout, TextView textView, int i) {
        this.branch = i;
        this.profile = userProfile;
        this.owner = medicalFragment;
        this.layout = relativeLayout;
        this.view = textView;
    }

    /**
     * Fixes branch 2 for hair colours; the edit text is stored in layout and the input layout in
     * view, which is what the casts in the default case expect.
     */
    public ProfileLayoutObserver(MedicalFragment medicalFragment, UserProfile userProfile, TextInputEditText textInputEditText, TextInputLayout textInputLayout) {
        this.branch = 2;
        this.owner = medicalFragment;
        this.profile = userProfile;
        this.layout = textInputEditText;
        this.view = textInputLayout;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.branch;
        MedicalFragment medicalFragment = this.owner;
        UserProfile user = this.profile;
        View textView = this.view;
        View layout = this.layout;
        switch (i) {
            case 0:
                MedicalFragment.handleAllergies(user, medicalFragment, (RelativeLayout) layout, (TextView) textView, (ParamsInfo[]) obj);
                return;
            case 1:
                MedicalFragment.handleChronicDiseases(user, medicalFragment, (RelativeLayout) layout, (TextView) textView, (ParamsInfo[]) obj);
                return;
            default:
                MedicalFragment.handleHairColors(medicalFragment, user, (TextInputEditText) layout, (TextInputLayout) textView, (ParamsInfo[]) obj);
                return;
        }
    }
}
