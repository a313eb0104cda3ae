/*
 * Holds the add-product dialog's views, each under two names that point to the same object, such
 * as imvClose and closeButton, so code may use either. Only the first name of each pair carries
 * @NonNull. The quantity view is an EditText despite its tv prefix, so the count is held as
 * editable text.
 */
package binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout dialog_fragment_add_product: the views its callers use.
 */
public final class AddProductBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAddToShoppingCart;
  /** Same view as btnAddToShoppingCart. */
  public final MaterialButton addToCartButton;

  @NonNull
  public final ImageView imvAddProduct;
  /** Same view as imvAddProduct. */
  public final ImageView plusButton;

  @NonNull
  public final ImageView imvClose;
  /** Same view as imvClose. */
  public final ImageView closeButton;

  @NonNull
  public final ImageView imvMinusProduct;
  /** Same view as imvMinusProduct. */
  public final ImageView minusButton;

  @NonNull
  public final ImageView imvProduct;
  /** Same view as imvProduct. */
  public final ImageView productImage;

  @NonNull
  public final EditText tvCountProduct;
  /** Same view as tvCountProduct. */
  public final EditText quantityEdit;

  @NonNull
  public final TextView tvNameProduct;
  /** Same view as tvNameProduct. */
  public final TextView nameText;

  @NonNull
  public final TextView tvPriceProduct;
  /** Same view as tvPriceProduct. */
  public final TextView priceText;

  /**
   * Each view is passed once and stored under both of its names.
   */
  public AddProductBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnAddToShoppingCart,
      @NonNull ImageView imvAddProduct,
      @NonNull ImageView imvClose,
      @NonNull ImageView imvMinusProduct,
      @NonNull ImageView imvProduct,
      @NonNull EditText tvCountProduct,
      @NonNull TextView tvNameProduct,
      @NonNull TextView tvPriceProduct) {
    // Both names of a pair are final, so a new view needs two assignments here, or the class will
    // not compile.
    this.rootView = rootView;
    this.btnAddToShoppingCart = btnAddToShoppingCart;
    this.addToCartButton = btnAddToShoppingCart;
    this.imvAddProduct = imvAddProduct;
    this.plusButton = imvAddProduct;
    this.imvClose = imvClose;
    this.closeButton = imvClose;
    this.imvMinusProduct = imvMinusProduct;
    this.minusButton = imvMinusProduct;
    this.imvProduct = imvProduct;
    this.productImage = imvProduct;
    // tvCountProduct and quantityEdit hold the same EditText, so text read through one matches
    // text written through the other.
    this.tvCountProduct = tvCountProduct;
    this.quantityEdit = tvCountProduct;
    this.tvNameProduct = tvNameProduct;
    this.nameText = tvNameProduct;
    this.tvPriceProduct = tvPriceProduct;
    this.priceText = tvPriceProduct;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
