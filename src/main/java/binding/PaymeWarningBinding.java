/*
 * Holds the views of a payment warning dialog: a title, a content text and a close button under a
 * RelativeLayout root. The constructor just stores the views it is given, and getRoot returns that
 * root unchanged.
 */
package binding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout dialog_warning_payment_payme_wallet: the views its callers use.
 */
public final class PaymeWarningBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  public PaymeWarningBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnClose,
      @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
