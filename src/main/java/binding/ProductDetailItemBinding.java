/*
 * Holds direct references to the views of one product card, so callers can fill them without
 * repeated id lookups. The constructor only stores each argument, and getRoot hands back the card.
 * Nothing here inflates or checks the views, so whoever builds the binding must pass non-null
 * views in the declared order.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.google.android.material.card.MaterialCardView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout item_detail_production: the views its callers use.
 */
public final class ProductDetailItemBinding implements ViewBinding {
  /**
   * The outer MaterialCardView that getRoot returns, so it is the view a parent or list attaches.
   */
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ImageView imvProduct;

  /**
   * Four best-seller image views, one per corner position. They are held side by side, and the
   * class never shows or hides any of them itself.
   */
  @NonNull
  public final ImageView imvShowBestSellerBottomEnd;

  @NonNull
  public final ImageView imvShowBestSellerBottomStart;

  @NonNull
  public final ImageView imvShowBestSellerTopEnd;

  @NonNull
  public final ImageView imvShowBestSellerTopStart;

  @NonNull
  public final LinearLayout itemParent;

  @NonNull
  public final LinearLayout llDiscountPrice;

  @NonNull
  public final TextView tvDiscountPercent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceDiscount;

  public ProductDetailItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView imvProduct,
      @NonNull ImageView imvShowBestSellerBottomEnd,
      @NonNull ImageView imvShowBestSellerBottomStart,
      @NonNull ImageView imvShowBestSellerTopEnd,
      @NonNull ImageView imvShowBestSellerTopStart,
      @NonNull LinearLayout itemParent,
      @NonNull LinearLayout llDiscountPrice,
      @NonNull TextView tvDiscountPercent,
      @NonNull TextView tvName,
      @NonNull TextView tvPrice,
      @NonNull TextView tvPriceDiscount) {
    // @NonNull is only a lint hint, so a null argument is stored unchanged and fails later, at the
    // point where a caller touches the field.
    this.rootView = rootView;
    this.imvProduct = imvProduct;
    this.imvShowBestSellerBottomEnd = imvShowBestSellerBottomEnd;
    this.imvShowBestSellerBottomStart = imvShowBestSellerBottomStart;
    this.imvShowBestSellerTopEnd = imvShowBestSellerTopEnd;
    this.imvShowBestSellerTopStart = imvShowBestSellerTopStart;
    this.itemParent = itemParent;
    this.llDiscountPrice = llDiscountPrice;
    this.tvDiscountPercent = tvDiscountPercent;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvPriceDiscount = tvPriceDiscount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
