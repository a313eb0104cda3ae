/*
 * Gives callers the views of an order summary: a product list, labels for the address, fee,
 * voucher and total, and a voucher panel, all inside a NestedScrollView root.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout fragment_confirm_order_product: the views its callers use.
 */
public final class FragmentConfirmOrderProductBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView method;

  @NonNull
  public final LinearLayout panelVoucherDiscount;

  /**
   * Needs an adapter and a layout manager from the caller before it shows products.
   */
  @NonNull
  public final RecyclerView rvItemProduct;

  @NonNull
  public final TextView tvAddress;

  /**
   * No total is computed here; whatever string the caller sets is shown as is. Any sum of the fee
   * and the discount must be worked out before it is set.
   */
  @NonNull
  public final TextView tvAsumMoney;

  @NonNull
  public final TextView tvFeeShip;

  @NonNull
  public final TextView tvVoucherDiscount;

  public FragmentConfirmOrderProductBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView method,
      @NonNull LinearLayout panelVoucherDiscount,
      @NonNull RecyclerView rvItemProduct,
      @NonNull TextView tvAddress,
      @NonNull TextView tvAsumMoney,
      @NonNull TextView tvFeeShip,
      @NonNull TextView tvVoucherDiscount) {
    this.rootView = rootView;
    this.method = method;
    this.panelVoucherDiscount = panelVoucherDiscount;
    this.rvItemProduct = rvItemProduct;
    this.tvAddress = tvAddress;
    this.tvAsumMoney = tvAsumMoney;
    this.tvFeeShip = tvFeeShip;
    this.tvVoucherDiscount = tvVoucherDiscount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
