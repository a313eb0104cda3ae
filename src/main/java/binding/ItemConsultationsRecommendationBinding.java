/*
 * Holds one specialist recommendation under a LinearLayout root returned by getRoot: a specialist
 * icon and label plus a MaterialButton. The constructor only stores the views handed to it, so the
 * caller must already have located all three inside that root. Because btnFindDoctorWithSpecialist
 * is typed MaterialButton, callers can use that type's methods on it directly.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout item_consultations_recommendation: the views its callers use.
 */
public final class ItemConsultationsRecommendationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final MaterialButton btnFindDoctorWithSpecialist;

  @NonNull
  public final ImageView icSpecialist;

  @NonNull
  public final TextView txtSpecialist;

  public ItemConsultationsRecommendationBinding(@NonNull LinearLayout root,
      @NonNull MaterialButton btnFindDoctorWithSpecialist,
      @NonNull ImageView icSpecialist,
      @NonNull TextView txtSpecialist) {
    this.root = root;
    this.btnFindDoctorWithSpecialist = btnFindDoctorWithSpecialist;
    this.icSpecialist = icSpecialist;
    this.txtSpecialist = txtSpecialist;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
