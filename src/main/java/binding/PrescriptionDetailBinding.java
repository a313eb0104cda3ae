/*
 * Holds the text views of one prescription detail row: medicine name, quantity, days, amount per
 * use, uses per day and a usage guide, under a ConstraintLayout root. The constructor stores the
 * references with no lookup or validation, so the caller must pass views from a single inflated
 * row; getRoot returns the root typed as View.
 */
package binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout item_prescritpion_detail: the views its callers use.
 */
public final class PrescriptionDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final TextView tvMedicineName;

  @NonNull
  public final TextView tvPerUse;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvUsePerDay;

  public PrescriptionDetailBinding(@NonNull ConstraintLayout root,
      @NonNull TextView tvDay,
      @NonNull TextView tvGuide,
      @NonNull TextView tvMedicineName,
      @NonNull TextView tvPerUse,
      @NonNull TextView tvQuantity,
      @NonNull TextView tvUsePerDay) {
    this.root = root;
    this.tvDay = tvDay;
    this.tvGuide = tvGuide;
    this.tvMedicineName = tvMedicineName;
    this.tvPerUse = tvPerUse;
    this.tvQuantity = tvQuantity;
    this.tvUsePerDay = tvUsePerDay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
