/*
 * Receives a blood-type pick from the single-choice grid and stores it on the fragment. If blood
 * type is among the fragment's verified fields, it instead shows a "confirmed" toast and leaves
 * the stored selection unchanged.
 */
package app.profile;

import android.widget.Toast;

import app.adapter2.SingleChoiceAdapter;

import profile.ProfileViewModel;

import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.SelectionItem;

public final class BloodTypeSelectionHandler implements SingleChoiceAdapter.OnButtonItemSelectedListener {
    final ProfileInfoFragment fragment;

    public BloodTypeSelectionHandler(ProfileInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(SelectionItem item) {
        // A null item fails here with an exception before any state changes.
        Intrinsics.checkNotNullParameter(item, "item");
        // The view model stays null until the fragment's onViewCreated has run. In that case this
        // handler throws instead of storing anything.
        ProfileViewModel viewModel = ProfileInfoFragment.getUserViewModel(fragment);
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userVM");
            throw null;
        }
        // The fragment keeps its verified field names lowercased, so this lookup relies on the
        // comparison ignoring case.
        if (viewModel.containsIgnoreCase(ProfileInfoFragment.getRequiredFields(fragment), "BloodType")) {
            Toast.makeText(fragment.getContext(), fragment.getString(R.string.tv_aiheal_confirmed), Toast.LENGTH_SHORT).show();
        } else {
            ProfileInfoFragment.setSelectedBlood(fragment, item);
        }
    }
}
