/*
 * Groups the views of the appointment-cancellation confirmation dialog: a content text and two
 * buttons, all set once in the constructor and never reassigned.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout dialog_confirm_cancel_appointment: the views its callers use.
 */
public final class DialogConfirmCancelAppointmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancelAppointment;

  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  public final TextView tvContent;

  public DialogConfirmCancelAppointmentBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCancelAppointment,
      @NonNull MaterialButton btnClose,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnCancelAppointment = btnCancelAppointment;
    this.btnClose = btnClose;
    this.tvContent = tvContent;
  }

  /**
   * Returns the LinearLayout passed in as rootView, which is the view a dialog or fragment should
   * attach or show.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
