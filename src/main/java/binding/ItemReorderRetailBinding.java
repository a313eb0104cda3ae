/*
 * Holds one reorder row: a divider, a product image, a status container and the name, status and
 * quantity texts under a LinearLayout root. Each non-root view is exposed under two field names.
 * Both names are filled from the same constructor argument, so callers may use either.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout item_reorder_retail: the views its callers use.
 */
public final class ItemReorderRetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgProduct;
  /** Same view as imgProduct. */
  public final ImageView productImage;

  @NonNull
  public final LinearLayout llProductStatus;
  /** Same view as llProductStatus. */
  public final LinearLayout productStatusContainer;

  @NonNull
  public final TextView txtProductName;
  /** Same view as txtProductName. */
  public final TextView productName;

  @NonNull
  public final TextView txtProductStatus;
  /** Same view as txtProductStatus. */
  public final TextView productStatus;

  @NonNull
  public final TextView txtQuantity;
  /** Same view as txtQuantity. */
  public final TextView quantity;

  public ItemReorderRetailBinding(@NonNull LinearLayout root,
      @NonNull View divider,
      @NonNull ImageView imgProduct,
      @NonNull LinearLayout llProductStatus,
      @NonNull TextView txtProductName,
      @NonNull TextView txtProductStatus,
      @NonNull TextView txtQuantity) {
    this.root = root;
    this.divider = divider;
    this.imgProduct = imgProduct;
    // Each alias receives the very reference given for its primary field. A change made through
    // productImage, productStatusContainer, productName, productStatus or quantity therefore shows
    // on the same view as its partner. Unlike their partners, the alias fields carry no @NonNull
    // annotation.
    this.productImage = imgProduct;
    this.llProductStatus = llProductStatus;
    this.productStatusContainer = llProductStatus;
    this.txtProductName = txtProductName;
    this.productName = txtProductName;
    this.txtProductStatus = txtProductStatus;
    this.productStatus = txtProductStatus;
    this.txtQuantity = txtQuantity;
    this.quantity = txtQuantity;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
