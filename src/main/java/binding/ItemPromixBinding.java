/*
 * Holds an item's ShapeableImageView and description text under a LinearLayout root. All three
 * arrive through the constructor, and getRoot exposes the LinearLayout as the item's top view.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.google.android.material.imageview.ShapeableImageView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout item_promix: the views its callers use.
 */
public final class ItemPromixBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ShapeableImageView imvPromix;

  @NonNull
  public final TextView tvDes;

  public ItemPromixBinding(@NonNull LinearLayout root,
      @NonNull ShapeableImageView imvPromix,
      @NonNull TextView tvDes) {
    this.root = root;
    this.imvPromix = imvPromix;
    this.tvDes = tvDes;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
