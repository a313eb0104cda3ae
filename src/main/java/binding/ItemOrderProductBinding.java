/*
 * Holds an order-product row: the product image, name and price text, a count field, add and minus
 * images, a close button, and an inner constraint layout (llParent) under the constraint-layout
 * root. The constructor stores each argument unchanged, and getRoot returns rootView, not
 * llParent.
 */
package binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout item_order_product: the views its callers use.
 */
public final class ItemOrderProductBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imvAddProduct;

  /**
   * An AppCompatImageButton rather than a plain ImageView, so it takes clicks and focus as a
   * button does.
   */
  @NonNull
  public final AppCompatImageButton imvClose;

  @NonNull
  public final ImageView imvMinusProduct;

  @NonNull
  public final ImageView imvProduct;

  @NonNull
  public final ConstraintLayout llParent;

  /**
   * An EditText, so the user can type a value; the binding holds no number, so callers read and
   * parse its text themselves, including empty or non-numeric input.
   */
  @NonNull
  public final EditText tvCountProduct;

  @NonNull
  public final TextView tvNameProduct;

  @NonNull
  public final TextView tvPriceProduct;

  public ItemOrderProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imvAddProduct,
      @NonNull AppCompatImageButton imvClose,
      @NonNull ImageView imvMinusProduct,
      @NonNull ImageView imvProduct,
      @NonNull ConstraintLayout llParent,
      @NonNull EditText tvCountProduct,
      @NonNull TextView tvNameProduct,
      @NonNull TextView tvPriceProduct) {
    this.rootView = rootView;
    this.imvAddProduct = imvAddProduct;
    this.imvClose = imvClose;
    this.imvMinusProduct = imvMinusProduct;
    this.imvProduct = imvProduct;
    this.llParent = llParent;
    this.tvCountProduct = tvCountProduct;
    this.tvNameProduct = tvNameProduct;
    this.tvPriceProduct = tvPriceProduct;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
