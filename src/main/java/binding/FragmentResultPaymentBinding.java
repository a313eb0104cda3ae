/*
 * Holds the views of a payment result screen under a constraint layout root: a home button and
 * five text views for amount, date, name, payment method and status. The constructor just stores
 * them and getRoot returns the root. The binding formats nothing, so callers set every text
 * themselves.
 */
package binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout fragment_result_payment: the views its callers use.
 */
public final class FragmentResultPaymentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnHome;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPaymentMethod;

  @NonNull
  public final TextView tvStatus;

  /**
   * Five TextView parameters come in a row. Their order must match the field names, or the wrong
   * text lands in each label.
   */
  public FragmentResultPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnHome,
      @NonNull TextView tvAmount,
      @NonNull TextView tvDate,
      @NonNull TextView tvName,
      @NonNull TextView tvPaymentMethod,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnHome = btnHome;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
