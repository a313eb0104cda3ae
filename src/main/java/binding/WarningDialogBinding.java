/*
 * Holds the views of a warning dialog: a RelativeLayout root with a register button, a close
 * image, and title and description texts. The constructor stores the five views exactly as given.
 * getRoot returns the RelativeLayout, the single view that a caller attaches.
 */
package binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout dialog_warning_out_of_consultation: the views its callers use.
 */
public final class WarningDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final ImageView imvClose;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTitle;

  public WarningDialogBinding(@NonNull RelativeLayout root,
      @NonNull Button btnRegister,
      @NonNull ImageView imvClose,
      @NonNull TextView tvDes,
      @NonNull TextView tvTitle) {
    this.root = root;
    this.btnRegister = btnRegister;
    this.imvClose = imvClose;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
