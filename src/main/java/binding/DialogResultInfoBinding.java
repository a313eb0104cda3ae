/*
 * Holds the views of the result dialog: a title, a message and an OK button.
 */
package binding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout dialog_result_info: the views its callers use.
 */
public final class DialogResultInfoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnOK;

  /**
   * This second RelativeLayout is a separate parameter from rootView, so it may be a different
   * view in the hierarchy.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments are kept in fields with no check, so the button and texts must come from the same
   * inflated layout as rootView.
   */
  public DialogResultInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnOK,
      @NonNull RelativeLayout rootLayout,
      @NonNull TextView tvMessage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnOK = btnOK;
    this.rootLayout = rootLayout;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
