/*
 * Holds the views of layout detail_indication_bottom_sheet, set only through the constructor,
 * since there is no inflate or bind.
 */
package databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout detail_indication_bottom_sheet: the views its callers use.
 */
public final class DetailIndicationBottomSheetBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final View imvClose;

  /**
   * A separate field from root, though both are RelativeLayout; getRoot returns root, not this
   * one.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final View rlTestPackage;

  @NonNull
  public final RecyclerView rvAssign;

  @NonNull
  public final TextView tvtitle;

  public DetailIndicationBottomSheetBinding(@NonNull RelativeLayout root,
      @NonNull View imvClose,
      @NonNull RelativeLayout rootLayout,
      @NonNull View rlTestPackage,
      @NonNull RecyclerView rvAssign,
      @NonNull TextView tvtitle) {
    // Stores each argument as given; @NonNull is not checked at runtime.
    this.root = root;
    this.imvClose = imvClose;
    this.rootLayout = rootLayout;
    this.rlTestPackage = rlTestPackage;
    this.rvAssign = rvAssign;
    this.tvtitle = tvtitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
