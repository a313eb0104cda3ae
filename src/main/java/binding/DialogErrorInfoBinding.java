/*
 * Holds the views of the error dialog: a title, a message, OK and cancel buttons and a close icon.
 * getRoot returns the ConstraintLayout root.
 */
package binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout dialog_error_info: the views its callers use.
 */
public final class DialogErrorInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOK;

  /**
   * This is an ImageView rather than a button type, so it responds to taps only through a click
   * listener set on it.
   */
  @NonNull
  public final ImageView imgCloseDialog;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  public DialogErrorInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel,
      @NonNull Button btnOK,
      @NonNull ImageView imgCloseDialog,
      @NonNull TextView tvMessage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOK = btnOK;
    this.imgCloseDialog = imgCloseDialog;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
