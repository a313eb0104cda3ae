/*
 * Holds the views of a transfer-success popup: a RelativeLayout root, two MaterialButtons and two
 * message texts. The caller provides each view to the constructor, which stores them, and getRoot
 * returns root.
 */
package binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout popup_tranfers_package_market_place_success: the views its callers use.
 */
public final class DepositSuccessBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  /**
   * btnContactHotline and btnManagerService share a type, as do the two message texts, so the
   * constructor's parameter order is what keeps each field on the right view.
   */
  @NonNull
  public final MaterialButton btnContactHotline;

  @NonNull
  public final MaterialButton btnManagerService;

  @NonNull
  public final TextView tvFirstMessage;

  @NonNull
  public final TextView tvSecondMessage;

  public DepositSuccessBinding(@NonNull RelativeLayout root,
      @NonNull MaterialButton btnContactHotline,
      @NonNull MaterialButton btnManagerService,
      @NonNull TextView tvFirstMessage,
      @NonNull TextView tvSecondMessage) {
    this.root = root;
    this.btnContactHotline = btnContactHotline;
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
