package binding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import vn.fenmelio.velsaren.tagview.TagOnlyView;
import w1.a_2;

/**
 * View binding for layout activity_menu_left_side: the views its callers use.
 */
public final class FilterDialogBinding implements a_2 {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnApply;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final RelativeLayout rlChild;

  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final TagOnlyView tagViewSearch;

  public FilterDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnApply,
      @NonNull Button btnReset,
      @NonNull RelativeLayout rlChild,
      @NonNull RelativeLayout rlParent,
      @NonNull TagOnlyView tagViewSearch) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnReset = btnReset;
    this.rlChild = rlChild;
    this.rlParent = rlParent;
    this.tagViewSearch = tagViewSearch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
