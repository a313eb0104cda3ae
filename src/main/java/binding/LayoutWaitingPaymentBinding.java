/*
 * Binds the views of a waiting-for-payment list layout from its root. bind looks up five children
 * by id in a fixed order and then builds the binding, while the constructor only stores views a
 * caller already holds. Lookups stop at the first missing view, and the thrown
 * NullPointerException names that view's id resource. getRoot narrows its return type to
 * LinearLayout, so callers get the root without a cast.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import vn.fenmelio.velsaren.ai.R;

/**
 * View binding for layout layout_waiting_payment: the list of orders waiting for payment, its
 * loading view and its retry panel.
 */
public final class LayoutWaitingPaymentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View btnRetry;

  @NonNull
  public final View loadContainer;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final RecyclerView rcvMedicalProductOrderProcessing;

  @NonNull
  public final View retryContainer;

  public LayoutWaitingPaymentBinding(@NonNull LinearLayout rootView, @NonNull View btnRetry,
      @NonNull View loadContainer, @NonNull ProgressBar loadingBar,
      @NonNull RecyclerView rcvMedicalProductOrderProcessing, @NonNull View retryContainer) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.loadContainer = loadContainer;
    this.loadingBar = loadingBar;
    this.rcvMedicalProductOrderProcessing = rcvMedicalProductOrderProcessing;
    this.retryContainer = retryContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWaitingPaymentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the error path after it can read the last id tried.
    int id;
    missingId: {
      id = R.id.btnRetry;
      View btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }
      id = R.id.loadContainer;
      View loadContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadContainer == null) {
        break missingId;
      }
      // The cast to ProgressBar means a view of another type under this id throws
      // ClassCastException here rather than yielding null.
      id = R.id.loadingBar;
      ProgressBar loadingBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }
      id = R.id.rcvMedicalProductOrderProcessing;
      RecyclerView rcvMedicalProductOrderProcessing = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcvMedicalProductOrderProcessing == null) {
        break missingId;
      }
      id = R.id.retryContainer;
      View retryContainer = ViewBindings.findChildViewById(rootView, id);
      if (retryContainer == null) {
        break missingId;
      }
      // The root is cast to LinearLayout, so any other root type fails here even when all five
      // children were found.
      return new LayoutWaitingPaymentBinding((LinearLayout) rootView, btnRetry, loadContainer,
          loadingBar, rcvMedicalProductOrderProcessing, retryContainer);
    }
    // Example: if btnRetry and loadContainer exist but loadingBar does not, id still equals
    // R.id.loadingBar, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
