/*
 * Holds the four views of one product row (root layout, product image, price text and title text)
 * as final fields, so callers reach them directly instead of repeating lookups; getRoot hands back
 * the same root layout the constructor received.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout item_detail_medical_product_order: the views its callers use.
 */
public final class ItemDetailMedicalProductOrderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final TextView txtPriceProduct;

  @NonNull
  public final TextView txtTitleProduct;

  /**
   * The image comes first and the root second, unlike the field order, so callers must pass the
   * arguments in this order.
   */
  public ItemDetailMedicalProductOrderBinding(@NonNull ImageView imgProduct,
      @NonNull LinearLayout root,
      @NonNull TextView txtPriceProduct,
      @NonNull TextView txtTitleProduct) {
    this.root = root;
    this.imgProduct = imgProduct;
    this.txtPriceProduct = txtPriceProduct;
    this.txtTitleProduct = txtTitleProduct;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
