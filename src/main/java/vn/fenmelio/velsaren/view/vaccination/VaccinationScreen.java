package vn.fenmelio.velsaren.view.vaccination;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * A step of the vaccination flow. Known only from its click handler
 * (selection.SelectClickListener 13), its back button.
 */
public final class VaccinationScreen extends Fragment {
    public static void onVaccinationClick(VaccinationScreen screen, View view) {
        screen.requireActivity().onBackPressed();
    }
}
