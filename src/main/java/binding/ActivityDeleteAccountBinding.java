/*
 * Groups the account-deletion screen's toolbar, call icon, and cancel and proceed buttons under a
 * root typed as a plain View. It only stores the references it is given, so the caller must look
 * each one up beforehand.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout activity_delete_account: the views its callers use.
 */
public final class ActivityDeleteAccountBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnProceed;

  @NonNull
  public final Toolbar headerBar;

  @NonNull
  public final ImageView icCall;

  public ActivityDeleteAccountBinding(@NonNull View rootView,
      @NonNull MaterialButton btnCancel,
      @NonNull MaterialButton btnProceed,
      @NonNull Toolbar headerBar,
      @NonNull ImageView icCall) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnProceed = btnProceed;
    this.headerBar = headerBar;
    this.icCall = icCall;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
