/*
 * Holds the views of a single-assignment confirmation screen. Its root is a NestedScrollView, so
 * the whole content scrolls as one. Seven TextViews cover address, gender, name, payment method,
 * phone number, time slot and a view-detail text, and the constructor stores each one unchanged in
 * a final field. getRoot returns the scroll view, which is the outermost view of the layout.
 */
package binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout fragment_single_assign_confirm: the views its callers use.
 */
public final class SingleAssignConfirmBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPaymentMethod;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvTimeSlot;

  @NonNull
  public final TextView tvViewDetail;

  public SingleAssignConfirmBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView tvAddress,
      @NonNull TextView tvGender,
      @NonNull TextView tvName,
      @NonNull TextView tvPaymentMethod,
      @NonNull TextView tvPhoneNumber,
      @NonNull TextView tvTimeSlot,
      @NonNull TextView tvViewDetail) {
    this.rootView = rootView;
    this.tvAddress = tvAddress;
    this.tvGender = tvGender;
    this.tvName = tvName;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvTimeSlot = tvTimeSlot;
    this.tvViewDetail = tvViewDetail;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
