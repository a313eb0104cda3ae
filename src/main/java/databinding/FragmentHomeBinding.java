/*
 * Holds the root ConstraintLayout and two views of the home layout, all handed in directly by the
 * caller and stored unchecked, so the caller must pass non-null views from one layout; getRoot
 * returns that root.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout fragment_home: the views its callers use.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View rvTopPromotionVoucher;

  @NonNull
  public final View voucherTopListHeader;

  public FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull View rvTopPromotionVoucher,
      @NonNull View voucherTopListHeader) {
    this.rootView = rootView;
    this.rvTopPromotionVoucher = rvTopPromotionVoucher;
    this.voucherTopListHeader = voucherTopListHeader;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
