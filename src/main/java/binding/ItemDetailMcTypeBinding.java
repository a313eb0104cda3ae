/*
 * Holds one selectable row with an imvCheck image and a name text under a ConstraintLayout root,
 * as given to the constructor. getRoot returns that root so the row can be placed in its parent.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout item_detail_mc_type: the views its callers use.
 */
public final class ItemDetailMcTypeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imvCheck;

  @NonNull
  public final TextView tvName;

  public ItemDetailMcTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imvCheck,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imvCheck = imvCheck;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
