/*
 * Holds the views of a hospital search screen under a linear layout root: a back button, a keyword
 * field, a country label, a container block and two lists. Callers supply each view to the
 * constructor, which stores it unchanged, and getRoot returns the root.
 */
package binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout fragment_search_hospital_appointment: the views its callers use.
 */
public final class FragmentSearchHospitalAppointmentBinding implements ViewBinding {
  /**
   * This field is named root rather than rootView, and getRoot returns it.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final ConstraintLayout familiarHospital;

  /**
   * Both list fields are RecyclerViews, so their constructor arguments can be swapped without a
   * compile error. Each list needs its own adapter from the caller.
   */
  @NonNull
  public final RecyclerView rvListFavoriteHospital;

  @NonNull
  public final RecyclerView rvListRatingHospital;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final EditText tvKeywordAppointment;

  public FragmentSearchHospitalAppointmentBinding(@NonNull LinearLayout root,
      @NonNull AppCompatImageButton btnBack,
      @NonNull ConstraintLayout familiarHospital,
      @NonNull RecyclerView rvListFavoriteHospital,
      @NonNull RecyclerView rvListRatingHospital,
      @NonNull TextView tvCountry,
      @NonNull EditText tvKeywordAppointment) {
    this.root = root;
    this.btnBack = btnBack;
    this.familiarHospital = familiarHospital;
    this.rvListFavoriteHospital = rvListFavoriteHospital;
    this.rvListRatingHospital = rvListRatingHospital;
    this.tvCountry = tvCountry;
    this.tvKeywordAppointment = tvKeywordAppointment;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
