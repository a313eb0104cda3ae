/*
 * Lets the user pick a blood type from the grid adapter unless the profile marks blood type as
 * verified. A verified blood type only shows a confirmation toast. Otherwise the choice is stored
 * on the fragment.
 */
package app.listeners;

import android.widget.Toast;

import app.adapter2.SingleChoiceAdapter;
import app.viewmodel.HealthProfileViewModel;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.SelectionItem;

public final class BloodTypeClickListener implements SingleChoiceAdapter.OnButtonItemSelectedListener {
    final MedicalFragment fragment;

    public BloodTypeClickListener(MedicalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(SelectionItem item) {
        HealthProfileViewModel viewModel = MedicalFragment.getUserViewModel(fragment);
        // A verified blood type is read-only, so the tap never reaches setBloodTypeItem and
        // buildMedical keeps the loaded value.
        if (viewModel.containsIgnoreCase(MedicalFragment.getVerified(fragment), "BloodType")) {
            Toast.makeText(fragment.getContext(), fragment.getString(R.string.tv_aiheal_confirmed), Toast.LENGTH_SHORT).show();
        } else {
            MedicalFragment.setBloodTypeItem(fragment, item);
        }
    }
}
