/*
 * Keeps a facility card's CardView root and its date, degree-name and hospital-name text views as
 * final fields filled once by the constructor; getRoot returns the card, which is what gets
 * attached, measured and recycled.
 */
package binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout item_facility: the views its callers use.
 */
public final class ItemFacilityBinding implements ViewBinding {
  @NonNull
  public final CardView root;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNameDegree;

  @NonNull
  public final TextView tvNameHospital;

  public ItemFacilityBinding(@NonNull CardView root,
      @NonNull TextView tvDate,
      @NonNull TextView tvNameDegree,
      @NonNull TextView tvNameHospital) {
    this.root = root;
    this.tvDate = tvDate;
    this.tvNameDegree = tvNameDegree;
    this.tvNameHospital = tvNameHospital;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
