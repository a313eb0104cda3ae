/*
 * Holds an expandable group row: a linear-layout root, a title bar (cardTitle) with its text and
 * expand icon, and a nested RecyclerView for the group's entries. All fields are final and set
 * once by the constructor; getRoot returns the outer linear layout, not the title bar.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout item_expand_mc_type_parent: the views its callers use.
 */
public final class ItemExpandMcTypeParentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout cardTitle;

  @NonNull
  public final ImageView imvExpand;

  /**
   * The binding only stores this reference, so the caller has to give the nested list its adapter
   * and layout manager.
   */
  @NonNull
  public final RecyclerView rvSuggestion;

  @NonNull
  public final TextView tvTitle;

  public ItemExpandMcTypeParentBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout cardTitle,
      @NonNull ImageView imvExpand,
      @NonNull RecyclerView rvSuggestion,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardTitle = cardTitle;
    this.imvExpand = imvExpand;
    this.rvSuggestion = rvSuggestion;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
