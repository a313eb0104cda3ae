/*
 * Holds the views of an order product screen: a product list, an empty-state layout, a bottom bar
 * with a cart button, a nested header binding, and three money TextViews. The constructor stores
 * its nine arguments and also stores the total text view in a second field, so both spellings
 * reach one view.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout fragment_order_product: the views its callers use.
 */
public final class OrderProductBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnGotoDetailShoppingCart;

  @NonNull
  public final ChatHeaderBinding header;

  @NonNull
  public final RelativeLayout llBottom;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rvOrderProduct;

  /**
   * tvAsumMoney, tvFeeShipMoney and tvTOtalMoney are all TextViews, so their argument order alone
   * decides which field gets which text.
   */
  @NonNull
  public final TextView tvAsumMoney;

  @NonNull
  public final TextView tvFeeShipMoney;

  @NonNull
  public final TextView tvTOtalMoney;
  /** Same view as tvTOtalMoney. */
  public final TextView tvTotalMoney;

  public OrderProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnGotoDetailShoppingCart,
      @NonNull ChatHeaderBinding header,
      @NonNull RelativeLayout llBottom,
      @NonNull LinearLayout llEmpty,
      @NonNull RecyclerView rvOrderProduct,
      @NonNull TextView tvAsumMoney,
      @NonNull TextView tvFeeShipMoney,
      @NonNull TextView tvTOtalMoney) {
    this.rootView = rootView;
    this.btnGotoDetailShoppingCart = btnGotoDetailShoppingCart;
    this.header = header;
    this.llBottom = llBottom;
    this.llEmpty = llEmpty;
    this.rvOrderProduct = rvOrderProduct;
    this.tvAsumMoney = tvAsumMoney;
    this.tvFeeShipMoney = tvFeeShipMoney;
    this.tvTOtalMoney = tvTOtalMoney;
    // Assigned from the same argument as the line above, so tvTotalMoney never differs from
    // tvTOtalMoney.
    this.tvTotalMoney = tvTOtalMoney;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
