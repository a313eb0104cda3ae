/*
 * Holds the views of a service booking step detail screen under a constraint layout root: a
 * toolbar, title and price labels, a web view for content, a progress bar and a next button. The
 * constructor only stores what it is given and getRoot returns the root.
 */
package binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout fragment_service_booking_step_detail: the views its callers use.
 */
public final class FragmentServiceBookingStepDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialButton btnNext;

  /**
   * This is a ContentLoadingProgressBar rather than a plain ProgressBar, so show and hide calls
   * follow that class's minimum-delay and minimum-show timing.
   */
  @NonNull
  public final ContentLoadingProgressBar loadingBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceLabel;

  @NonNull
  public final TextView tvTitle;

  /**
   * The WebView is only referenced here. Its settings and loaded content are left to callers.
   */
  @NonNull
  public final WebView webContent;

  public FragmentServiceBookingStepDetailBinding(@NonNull ConstraintLayout root,
      @NonNull MaterialButton btnNext,
      @NonNull ContentLoadingProgressBar loadingBar,
      @NonNull Toolbar toolbar,
      @NonNull TextView tvPrice,
      @NonNull TextView tvPriceLabel,
      @NonNull TextView tvTitle,
      @NonNull WebView webContent) {
    this.root = root;
    this.btnNext = btnNext;
    this.loadingBar = loadingBar;
    this.toolbar = toolbar;
    this.tvPrice = tvPrice;
    this.tvPriceLabel = tvPriceLabel;
    this.tvTitle = tvTitle;
    this.webContent = webContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
