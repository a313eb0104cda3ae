/*
 * Hosts a patient selection screen: onCreate inflates the binding, reads three intent extras,
 * builds the fragment from them and adds it to the container only on first creation, then sets a
 * cancelled result by default.
 */
package vn.fenmelio.velsaren.view.market_place.order_detail;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.patientselection.PatientSelectionFragment;

import app.ui.click.BaseActivity;

import binding.PatientSelectionBinding;

import vn.fenmelio.velsaren.ai.R;

public final class PatientSelectionActivity extends BaseActivity {
    private PatientSelectionBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = PatientSelectionBinding.inflate(getLayoutInflater());
        setContentView(getBinding().root);

        // Missing extras fall back to false and -1, and -1 also marks that no patient is
        // preselected.
        boolean caseActiveService = getIntent().getBooleanExtra("caseActiveService", false);
        int invId = getIntent().getIntExtra("invId", -1);
        int idPatient = getIntent().getIntExtra("idPatient", -1);

        PatientSelectionFragment frag = PatientSelectionFragment.Factory.newInstance(true, caseActiveService, invId);

        if (idPatient != -1)
            frag.selectPatient(idPatient);

        // On recreation the fragment manager restores the earlier fragment itself, so adding again
        // would stack a duplicate and the new one is discarded.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.fragmentContainerView, frag, null);
            fragmentTransaction.commit();
        }

        // Callers get RESULT_CANCELED unless a later step sets another result.
        setResult(RESULT_CANCELED);
    }

    /**
     * Throws if called before onCreate assigns the binding.
     */
    private final PatientSelectionBinding getBinding() {
        PatientSelectionBinding current = binding;
        if (current == null) {
            throw new NullPointerException();
        }
        return current;
    }

    public static final Companion companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }
}
