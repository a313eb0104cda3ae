/*
 * Exposes the views of a panel with apply and reset buttons, a tag view and two relative layouts.
 * Several views can be reached under two names. Each alias field is assigned from the same
 * constructor argument, so both names always point at one object, and a change made through either
 * is seen through the other.
 */
package binding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import vn.fenmelio.velsaren.tagview.TagOnlyView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout activity_menu_left_side: the views its callers use.
 */
public final class FilterDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;
  /** Same view as rootView. */
  public final RelativeLayout root;

  @NonNull
  public final Button btnApply;
  /** Same view as btnApply. */
  public final Button applyButton;

  @NonNull
  public final Button btnReset;
  /** Same view as btnReset. */
  public final Button resetButton;

  @NonNull
  public final RelativeLayout rlChild;
  /** Same view as rlChild. */
  public final RelativeLayout childLayout;

  @NonNull
  public final RelativeLayout rlParent;
  /** Same view as rlParent. */
  public final RelativeLayout parentLayout;

  @NonNull
  public final TagOnlyView tagViewSearch;

  public FilterDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnApply,
      @NonNull Button btnReset,
      @NonNull RelativeLayout rlChild,
      @NonNull RelativeLayout rlParent,
      @NonNull TagOnlyView tagViewSearch) {
    this.rootView = rootView;
    // The aliases carry no @NonNull, but each is copied from a @NonNull parameter, so it is
    // non-null whenever the original is.
    this.root = rootView;
    this.btnApply = btnApply;
    this.applyButton = btnApply;
    this.btnReset = btnReset;
    this.resetButton = btnReset;
    this.rlChild = rlChild;
    this.childLayout = rlChild;
    this.rlParent = rlParent;
    this.parentLayout = rlParent;
    this.tagViewSearch = tagViewSearch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
