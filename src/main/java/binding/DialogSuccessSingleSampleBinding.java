/*
 * Holds the views of the single-sample success dialog: a message with OK and cancel buttons,
 * inside the RelativeLayout root that getRoot returns.
 */
package binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout dialog_success_single_sample_taking: the views its callers use.
 */
public final class DialogSuccessSingleSampleBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnOK;

  @NonNull
  public final TextView tvMessage;

  /**
   * Both buttons share the MaterialButton type, so a call that swaps btnCancel and btnOK still
   * compiles. Keep the order matching the names.
   */
  public DialogSuccessSingleSampleBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnCancel,
      @NonNull MaterialButton btnOK,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOK = btnOK;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
