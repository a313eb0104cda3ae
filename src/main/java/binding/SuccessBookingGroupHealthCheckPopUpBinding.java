/*
 * Holds the three views of a pop-up shown after a group health check booking: the ConstraintLayout
 * root, a view-detail MaterialButton and a close ImageView. The constructor keeps them in final
 * fields, with no lookup or checks. getRoot returns the ConstraintLayout, which is the view a
 * caller attaches.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout success_booking_group_health_check_pop_up: the views its callers use.
 */
public final class SuccessBookingGroupHealthCheckPopUpBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnViewDetail;

  @NonNull
  public final ImageView icCloseDialog;

  public SuccessBookingGroupHealthCheckPopUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnViewDetail,
      @NonNull ImageView icCloseDialog) {
    this.rootView = rootView;
    this.btnViewDetail = btnViewDetail;
    this.icCloseDialog = icCloseDialog;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
