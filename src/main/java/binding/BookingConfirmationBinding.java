/*
 * Holds four TextViews of a booking confirmation screen (address, date and time, name, payment
 * method) and their LinearLayout root. All are given to the constructor and stored unchanged.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout fragment_market_booking_confirmation: the views its callers use.
 */
public final class BookingConfirmationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPaymentMethod;

  public BookingConfirmationBinding(@NonNull LinearLayout root,
      @NonNull TextView tvAddress,
      @NonNull TextView tvDateTime,
      @NonNull TextView tvName,
      @NonNull TextView tvPaymentMethod) {
    this.root = root;
    this.tvAddress = tvAddress;
    this.tvDateTime = tvDateTime;
    this.tvName = tvName;
    this.tvPaymentMethod = tvPaymentMethod;
  }

  /**
   * Returns root unchanged; the binding does no lookup, so each TextView is whatever object the
   * caller passed in.
   */
  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
