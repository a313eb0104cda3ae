/*
 * Wraps an order history layout whose binding exposes only its ConstraintLayout root. inflate
 * builds the views and bind casts the root, with no child lookups and so no missing-view error.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import vn.fenmelio.velsaren.ai.R;

/**
 * View binding for layout order_history: the views its callers use.
 */
public final class OrderHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public OrderHistoryBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_history, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderHistoryBinding bind(@NonNull View rootView) {
    // Only a cast, so a root of any other type throws ClassCastException.
    return new OrderHistoryBinding((ConstraintLayout) rootView);
  }
}
