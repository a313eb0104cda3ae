/*
 * Holds one status line under a ConstraintLayout root: a status text and its time text. Both are
 * passed to the constructor, and getRoot returns the root view.
 */
package binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout items_detail_status_tracking: the views its callers use.
 */
public final class ItemsDetailStatusTrackingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtTimeStatus;

  public ItemsDetailStatusTrackingBinding(@NonNull ConstraintLayout root,
      @NonNull TextView txtStatus,
      @NonNull TextView txtTimeStatus) {
    this.root = root;
    this.txtStatus = txtStatus;
    this.txtTimeStatus = txtTimeStatus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
