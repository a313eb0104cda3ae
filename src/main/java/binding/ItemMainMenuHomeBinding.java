/*
 * Holds a home-menu tile: a card root, a second card (rootLayout), the product image, and the name
 * and description text views. The constructor also copies root into card, so root and card are one
 * object. rootLayout is a separate argument and can be a different card.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.google.android.material.card.MaterialCardView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout item_main_menu_home: the views its callers use.
 */
public final class ItemMainMenuHomeBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView root;

  @NonNull
  public final ImageView imvProduct;

  /**
   * This is the object getRoot returns only when the caller passes the same card for both root and
   * rootLayout.
   */
  @NonNull
  public final MaterialCardView rootLayout;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvName;

  /** The clickable card: the row's root card. */
  @NonNull
  public final MaterialCardView card;

  public ItemMainMenuHomeBinding(@NonNull MaterialCardView root,
      @NonNull ImageView imvProduct,
      @NonNull MaterialCardView rootLayout,
      @NonNull TextView tvDes,
      @NonNull TextView tvName) {
    this.root = root;
    this.imvProduct = imvProduct;
    this.rootLayout = rootLayout;
    this.tvDes = tvDes;
    this.tvName = tvName;
    this.card = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
