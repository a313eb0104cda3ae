/*
 * Holds the views of a popup with two buttons and two message text views under a relative layout
 * root. The constructor stores them unchanged and getRoot returns the root.
 */
package binding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout popup_guide_tranfer: the views its callers use.
 */
public final class GuideTransferBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnManagerService;

  @NonNull
  public final TextView tvFirstMessage;

  @NonNull
  public final TextView tvSecondMessage;

  /**
   * The two Button parameters share a type, and so do the two TextView ones. Their order must
   * match btnClose, btnManagerService, tvFirstMessage and tvSecondMessage.
   */
  public GuideTransferBinding(@NonNull RelativeLayout root,
      @NonNull Button btnClose,
      @NonNull Button btnManagerService,
      @NonNull TextView tvFirstMessage,
      @NonNull TextView tvSecondMessage) {
    this.root = root;
    this.btnClose = btnClose;
    this.btnManagerService = btnManagerService;
    this.tvFirstMessage = tvFirstMessage;
    this.tvSecondMessage = tvSecondMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
