/*
 * Connects layout fragment_order_history to typed fields: a RecyclerView for orders, an
 * empty-state TextView, and plain View handles for retry, empty, error and loading parts and a
 * progress bar. The two-argument inflate covers the usual detached case and the three-argument one
 * chooses whether to attach. bind serves an existing tree, and every path ends there, looking up
 * seven IDs in a fixed order and throwing if any is absent.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import vn.fenmelio.velsaren.ai.R;

/**
 * View binding for layout fragment_order_history: the views its callers use.
 */
public final class FragmentOrderHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * btnRetry, the three layout fields and progressBar are typed as plain View, so only View
   * methods such as setVisibility or setOnClickListener are available without a cast.
   */
  @NonNull
  public final View btnRetry;

  @NonNull
  public final View layoutEmpty;

  @NonNull
  public final View layoutError;

  @NonNull
  public final View layoutLoading;

  @NonNull
  public final View progressBar;

  @NonNull
  public final RecyclerView rcvOrderHistory;

  @NonNull
  public final TextView tvEmpty;

  public FragmentOrderHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull View btnRetry,
      @NonNull View layoutEmpty,
      @NonNull View layoutError,
      @NonNull View layoutLoading,
      @NonNull View progressBar,
      @NonNull RecyclerView rcvOrderHistory,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.layoutEmpty = layoutEmpty;
    this.layoutError = layoutError;
    this.layoutLoading = layoutLoading;
    this.progressBar = progressBar;
    this.rcvOrderHistory = rcvOrderHistory;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // Passes false, so the returned root is not added to parent and the caller decides where it
    // goes.
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static FragmentOrderHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates detached and attaches by hand afterwards; with attachToParent true, a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_order_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup either yields a view or breaks out of the block, and the first miss stops the
    // rest; if both layoutError and tvEmpty are absent, the message names layoutError only.
    missingId: {
      id = R.id.btnRetry;
      View btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }
      id = R.id.layoutEmpty;
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      id = R.id.layoutError;
      View layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }
      id = R.id.layoutLoading;
      View layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }
      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.rcvOrderHistory;
      RecyclerView rcvOrderHistory = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcvOrderHistory == null) {
        break missingId;
      }
      id = R.id.tvEmpty;
      TextView tvEmpty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }
      return new FragmentOrderHistoryBinding((ConstraintLayout) rootView, btnRetry, layoutEmpty, layoutError, layoutLoading, progressBar, rcvOrderHistory, tvEmpty);
    }
    // getResourceName turns the int ID into its resource name so the unchecked exception message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
