/*
 * Groups the views of one inflated payment-complete layout: a LinearLayout root, a list, a loading
 * container with its bar, and a retry container with its button. The caller finds every view and
 * passes it in, and the constructor only stores them, so nothing here checks that they belong to
 * the same tree.
 */
package binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout layout_complete_payment: the views its callers use.
 */
public final class LayoutCompletePaymentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final FrameLayout loadContainer;

  @NonNull
  public final LinearLayout loadingBar;

  @NonNull
  public final RecyclerView rcvMedicalProductOrderFinished;

  @NonNull
  public final LinearLayout retryContainer;

  public LayoutCompletePaymentBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnRetry,
      @NonNull FrameLayout loadContainer,
      @NonNull LinearLayout loadingBar,
      @NonNull RecyclerView rcvMedicalProductOrderFinished,
      @NonNull LinearLayout retryContainer) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.loadContainer = loadContainer;
    this.loadingBar = loadingBar;
    this.rcvMedicalProductOrderFinished = rcvMedicalProductOrderFinished;
    this.retryContainer = retryContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the LinearLayout passed as rootView, not loadContainer or retryContainer.
    return rootView;
  }
}
