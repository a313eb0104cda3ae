/*
 * Holds a dialog's RelativeLayout root, a close button, a close icon and a message TextView. All
 * are stored unchanged by the constructor.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout dialog_instant_call_service_ended: the views its callers use.
 */
public final class BriveVelEndedBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * btnClose and imvClose are separate views, so a caller wanting both to dismiss the dialog must
   * listen on each.
   */
  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  public final ImageView imvClose;

  @NonNull
  public final TextView tvFirstMessage;

  public BriveVelEndedBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnClose,
      @NonNull ImageView imvClose,
      @NonNull TextView tvFirstMessage) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.imvClose = imvClose;
    this.tvFirstMessage = tvFirstMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
