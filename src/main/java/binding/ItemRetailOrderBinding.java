/*
 * Holds a retail order line under a ConstraintLayout root: a product image and the product,
 * quantity and price texts. Every view comes in through the constructor; getRoot returns the
 * ConstraintLayout.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout item_retail_order: the views its callers use.
 */
public final class ItemRetailOrderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final TextView tvQuantity;

  /**
   * The arguments follow field order: price comes before product and quantity, so the three
   * TextViews must be passed in that sequence.
   */
  public ItemRetailOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgProduct,
      @NonNull TextView tvPrice,
      @NonNull TextView tvProduct,
      @NonNull TextView tvQuantity) {
    this.rootView = rootView;
    this.imgProduct = imgProduct;
    this.tvPrice = tvPrice;
    this.tvProduct = tvProduct;
    this.tvQuantity = tvQuantity;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
