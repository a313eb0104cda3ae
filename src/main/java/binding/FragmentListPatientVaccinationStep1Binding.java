/*
 * Keeps typed references to the views of the first vaccination step screen: a patient
 * RecyclerView, a LinearLayout and a warning TextView, all under a NestedScrollView root. It only
 * stores views passed to its constructor, so callers must find them first. getRoot returns the
 * scroll view for display.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout fragment_list_patient_vaccination_step1: the views its callers use.
 */
public final class FragmentListPatientVaccinationStep1Binding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final LinearLayout llAddRelative;

  @NonNull
  public final RecyclerView rvPatient;

  @NonNull
  public final TextView tvWarning;

  public FragmentListPatientVaccinationStep1Binding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout llAddRelative,
      @NonNull RecyclerView rvPatient,
      @NonNull TextView tvWarning) {
    this.rootView = rootView;
    this.llAddRelative = llAddRelative;
    this.rvPatient = rvPatient;
    this.tvWarning = tvWarning;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
