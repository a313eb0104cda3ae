/*
 * Holds the views of a dialog shown when a location is not supported: back and confirm buttons and
 * a warning text, under a ConstraintLayout root named root. All views come from the caller and are
 * stored as given.
 */
package binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout no_support_location_dialog: the views its callers use.
 */
public final class NoSupportLocationDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final TextView txtWarning;

  public NoSupportLocationDialogBinding(@NonNull ConstraintLayout root,
      @NonNull MaterialButton btnBack,
      @NonNull MaterialButton btnConfirm,
      @NonNull TextView txtWarning) {
    this.root = root;
    this.btnBack = btnBack;
    this.btnConfirm = btnConfirm;
    this.txtWarning = txtWarning;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the field root, the first constructor argument.
    return root;
  }
}
