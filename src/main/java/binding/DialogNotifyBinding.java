/*
 * Holds the views of a notify dialog: a title, one message text, a confirm button and a close
 * icon, inside a FrameLayout.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout dialog_notify: the views its callers use.
 */
public final class DialogNotifyBinding implements ViewBinding {
  /**
   * This field is named root rather than rootView, and getRoot returns it.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final TextView tvMessage1;

  @NonNull
  public final TextView tvTitle;

  /**
   * All five references are required and stored as given; none is looked up here.
   */
  public DialogNotifyBinding(@NonNull FrameLayout root,
      @NonNull MaterialButton btnConfirm,
      @NonNull ImageView icClose,
      @NonNull TextView tvMessage1,
      @NonNull TextView tvTitle) {
    this.root = root;
    this.btnConfirm = btnConfirm;
    this.icClose = icClose;
    this.tvMessage1 = tvMessage1;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
