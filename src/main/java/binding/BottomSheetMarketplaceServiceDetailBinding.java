/*
 * Holds the views of a service detail sheet. These are a back icon, a retry button, loading, retry
 * and content containers, and seven TextViews for detail, duration, guide, order time, payment
 * method, payment status and place. The constructor stores each view as given. The binding itself
 * never shows or hides anything, so switching between the loading, retry and content states is
 * left to whoever holds it.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout bottom_sheet_marketplace_service_detail: the views its callers use.
 */
public final class BottomSheetMarketplaceServiceDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The binding attaches no click listener; retry behaviour must be wired by the caller.
   */
  @NonNull
  public final MaterialButton btnRetry;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final ImageView icBack;

  /**
   * A FrameLayout, while loadingBar, retryContainer and contentContainer are LinearLayouts; the
   * binding sets no visibility on any of them.
   */
  @NonNull
  public final FrameLayout loadContainer;

  @NonNull
  public final LinearLayout loadingBar;

  @NonNull
  public final LinearLayout retryContainer;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvPaymentMethod;

  @NonNull
  public final TextView tvPaymentStatus;

  @NonNull
  public final TextView tvPlace;

  public BottomSheetMarketplaceServiceDetailBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnRetry,
      @NonNull LinearLayout contentContainer,
      @NonNull ImageView icBack,
      @NonNull FrameLayout loadContainer,
      @NonNull LinearLayout loadingBar,
      @NonNull LinearLayout retryContainer,
      @NonNull TextView tvDetail,
      @NonNull TextView tvDuration,
      @NonNull TextView tvGuide,
      @NonNull TextView tvOrderTime,
      @NonNull TextView tvPaymentMethod,
      @NonNull TextView tvPaymentStatus,
      @NonNull TextView tvPlace) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.contentContainer = contentContainer;
    this.icBack = icBack;
    this.loadContainer = loadContainer;
    this.loadingBar = loadingBar;
    this.retryContainer = retryContainer;
    this.tvDetail = tvDetail;
    this.tvDuration = tvDuration;
    this.tvGuide = tvGuide;
    this.tvOrderTime = tvOrderTime;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvPaymentStatus = tvPaymentStatus;
    this.tvPlace = tvPlace;
  }

  /**
   * Returns the outer LinearLayout, not contentContainer, so hiding content does not hide the
   * sheet.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
