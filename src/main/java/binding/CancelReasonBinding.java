/*
 * Holds a cancel-reason dialog's views: three MaterialButtons, a close icon, a reason
 * RecyclerView, and two pairs of body and bottom layouts. All of them sit inside a LinearLayout
 * root. The constructor stores each view exactly as given and does no lookup. The binding changes
 * no visibility, so the caller decides which body and bottom pair is shown.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout dialog_reason_cancel_instancall: the views its callers use.
 */
public final class CancelReasonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Three distinct buttons; the binding wires none of them, so each needs its own listener from
   * the caller.
   */
  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final MaterialButton btnNo;

  @NonNull
  public final MaterialButton btnYes;

  @NonNull
  public final ImageView icCloseDialog;

  @NonNull
  public final RecyclerView rcvReason;

  /**
   * viewFirstBody and viewFirstBottom form one pair and the viewSecond pair the other; only the
   * caller switches between them.
   */
  @NonNull
  public final LinearLayout viewFirstBody;

  @NonNull
  public final LinearLayout viewFirstBottom;

  @NonNull
  public final LinearLayout viewSecondBody;

  @NonNull
  public final LinearLayout viewSecondBottom;

  public CancelReasonBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnConfirm,
      @NonNull MaterialButton btnNo,
      @NonNull MaterialButton btnYes,
      @NonNull ImageView icCloseDialog,
      @NonNull RecyclerView rcvReason,
      @NonNull LinearLayout viewFirstBody,
      @NonNull LinearLayout viewFirstBottom,
      @NonNull LinearLayout viewSecondBody,
      @NonNull LinearLayout viewSecondBottom) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.icCloseDialog = icCloseDialog;
    this.rcvReason = rcvReason;
    this.viewFirstBody = viewFirstBody;
    this.viewFirstBottom = viewFirstBottom;
    this.viewSecondBody = viewSecondBody;
    this.viewSecondBottom = viewSecondBottom;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
