/*
 * Holds one department suggestion row rooted at a RelativeLayout, with an image, a button area, an
 * item area, an inner RelativeLayout and a name text. Three of these views can be reached under
 * two field names each, both set from the same constructor argument. getRoot returns the outer
 * RelativeLayout.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout item_suggest_deparment: the views its callers use.
 */
public final class SuggestDepartmentItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView imvDepartment;

  @NonNull
  public final LinearLayout llButton;
  /** Same view as llButton. */
  public final LinearLayout layoutButton;

  @NonNull
  public final LinearLayout llItem;
  /** Same view as llItem. */
  public final LinearLayout layoutItem;

  @NonNull
  public final RelativeLayout layoutDepartment;

  @NonNull
  public final TextView tvname;
  /** Same view as tvname. */
  public final TextView tvDepartmentName;

  /**
   * Each alias pair is filled from one parameter: for example, llItem feeds both llItem and
   * layoutItem, and tvname feeds tvDepartmentName. The two names in a pair can therefore never
   * point at different views.
   */
  public SuggestDepartmentItemBinding(@NonNull RelativeLayout root,
      @NonNull ImageView imvDepartment,
      @NonNull LinearLayout llButton,
      @NonNull LinearLayout llItem,
      @NonNull RelativeLayout layoutDepartment,
      @NonNull TextView tvname) {
    this.root = root;
    this.imvDepartment = imvDepartment;
    this.llButton = llButton;
    this.layoutButton = llButton;
    this.llItem = llItem;
    this.layoutItem = llItem;
    this.layoutDepartment = layoutDepartment;
    this.tvname = tvname;
    this.tvDepartmentName = tvname;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
