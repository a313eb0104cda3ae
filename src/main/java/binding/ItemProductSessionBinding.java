/*
 * Holds a product card's image and name views under a MaterialCardView root. It receives all three
 * through its constructor, and getRoot returns the card so the whole item can be attached or
 * recycled as one view.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.google.android.material.card.MaterialCardView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout item_product_session: the views its callers use.
 */
public final class ItemProductSessionBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ImageView imvProduct;

  @NonNull
  public final TextView tvName;

  public ItemProductSessionBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView imvProduct,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imvProduct = imvProduct;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
