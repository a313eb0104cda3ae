/*
 * Holds a prescription summary row under a ConstraintLayout root: a name, a doctor and a date
 * text. All three are supplied to the constructor, and getRoot returns the ConstraintLayout.
 */
package binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout item_your_prescription: the views its callers use.
 */
public final class ItemYourPrescriptionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDoctor;

  @NonNull
  public final TextView tvName;

  public ItemYourPrescriptionBinding(@NonNull ConstraintLayout root,
      @NonNull TextView tvDate,
      @NonNull TextView tvDoctor,
      @NonNull TextView tvName) {
    this.root = root;
    this.tvDate = tvDate;
    this.tvDoctor = tvDoctor;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
