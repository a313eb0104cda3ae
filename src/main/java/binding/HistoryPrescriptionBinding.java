/*
 * Holds the date, doctor and name text views of a prescription history row under a
 * ConstraintLayout root, which getRoot returns. Each text view is reachable through two final
 * fields that point to one object, so text set through tvDate appears when read through date.
 */
package binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout history_prescription_v3: the views its callers use.
 */
public final class HistoryPrescriptionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvDate;
  /** Same view as tvDate. */
  public final TextView date;

  @NonNull
  public final TextView tvDoctor;
  /** Same view as tvDoctor. */
  public final TextView doctor;

  @NonNull
  public final TextView tvName;
  /** Same view as tvName. */
  public final TextView name;

  public HistoryPrescriptionBinding(@NonNull ConstraintLayout root,
      @NonNull TextView tvDate,
      @NonNull TextView tvDoctor,
      @NonNull TextView tvName) {
    this.root = root;
    this.tvDate = tvDate;
    // Each alias is assigned from the same constructor parameter as its tv field, and both are
    // final, so the two names can never refer to different views.
    this.date = tvDate;
    this.tvDoctor = tvDoctor;
    this.doctor = tvDoctor;
    this.tvName = tvName;
    this.name = tvName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
