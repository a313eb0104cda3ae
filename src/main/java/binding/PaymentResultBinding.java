/*
 * Holds the views of a payment result screen: amount, location, source, status and time texts plus
 * point and reason groups, under a LinearLayout root. Each of the seven child views is stored
 * under two field names that the constructor sets to the same object, so a change made through one
 * name is visible through the other.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout fragment_homecare_payment_result: the views its callers use.
 */
public final class PaymentResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout grPoint;
  /** Same view as grPoint. */
  public final LinearLayout pointLayout;

  @NonNull
  public final LinearLayout grReason;
  /** Same view as grReason. */
  public final LinearLayout reasonLayout;

  @NonNull
  public final TextView tvAmount;
  /** Same view as tvAmount. */
  public final TextView amountView;

  @NonNull
  public final TextView tvLocation;
  /** Same view as tvLocation. */
  public final TextView locationView;

  @NonNull
  public final TextView tvSource;
  /** Same view as tvSource. */
  public final TextView sourceView;

  @NonNull
  public final TextView tvStatus;
  /** Same view as tvStatus. */
  public final TextView statusView;

  @NonNull
  public final TextView tvTime;
  /** Same view as tvTime. */
  public final TextView timeView;

  public PaymentResultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout grPoint,
      @NonNull LinearLayout grReason,
      @NonNull TextView tvAmount,
      @NonNull TextView tvLocation,
      @NonNull TextView tvSource,
      @NonNull TextView tvStatus,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.grPoint = grPoint;
    // Each alias is assigned right after its primary field, from the same argument. Every field is
    // final, so a view added to this binding needs both assignments; an alias left unassigned
    // fails to compile, which means the pairs cannot drift apart silently.
    this.pointLayout = grPoint;
    this.grReason = grReason;
    this.reasonLayout = grReason;
    this.tvAmount = tvAmount;
    this.amountView = tvAmount;
    this.tvLocation = tvLocation;
    this.locationView = tvLocation;
    this.tvSource = tvSource;
    this.sourceView = tvSource;
    this.tvStatus = tvStatus;
    this.statusView = tvStatus;
    this.tvTime = tvTime;
    this.timeView = tvTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
