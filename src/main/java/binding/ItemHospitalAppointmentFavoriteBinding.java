/*
 * Holds a favorite-hospital row: an outer linear-layout root, an inner linear layout (rootLayout)
 * and the hospital-name text view, all stored once by the constructor.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout item_hospital_appointment_favorite: the views its callers use.
 */
public final class ItemHospitalAppointmentFavoriteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Distinct from rootView, which is what getRoot returns; a click listener set here covers only
   * the inner layout's area.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView nameHospital;

  public ItemHospitalAppointmentFavoriteBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout,
      @NonNull TextView nameHospital) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.nameHospital = nameHospital;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
