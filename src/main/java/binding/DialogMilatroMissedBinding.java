/*
 * Holds the views of a dialog with a message text and back and confirm buttons, wrapped in a
 * LinearLayout that getRoot returns.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout dialog_milatro_missed: the views its callers use.
 */
public final class DialogMilatroMissedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final TextView tvMessage;

  /**
   * Arguments are stored as given, with no lookup or check, so the caller must pass views taken
   * from the same inflated layout.
   */
  public DialogMilatroMissedBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnBack,
      @NonNull MaterialButton btnConfirm,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnConfirm = btnConfirm;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
