/*
 * Holds an order tracking group under a ConstraintLayout root: a date text, a RecyclerView for its
 * detail entries and a separate empty-state container. All views are supplied to the constructor,
 * and getRoot returns the root.
 */
package binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout items_status_tracking_order: the views its callers use.
 */
public final class ItemsStatusTrackingOrderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView rcvItemTrackingDetail;

  /**
   * Typed as a ConstraintLayout, not a TextView; it is a whole container that callers show or hide
   * as a unit.
   */
  @NonNull
  public final ConstraintLayout tvEmpty;

  @NonNull
  public final TextView txtDateStatus;

  public ItemsStatusTrackingOrderBinding(@NonNull ConstraintLayout root,
      @NonNull RecyclerView rcvItemTrackingDetail,
      @NonNull ConstraintLayout tvEmpty,
      @NonNull TextView txtDateStatus) {
    this.root = root;
    this.rcvItemTrackingDetail = rcvItemTrackingDetail;
    this.tvEmpty = tvEmpty;
    this.txtDateStatus = txtDateStatus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
