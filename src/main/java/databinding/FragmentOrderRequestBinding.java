package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import c8.c_2;
import vn.fenmelio.velsaren.ai.R;
import w1.a_2;

/**
 * View binding for layout fragment_order_request: the views its callers use.
 */
public final class FragmentOrderRequestBinding implements a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View btnRating;

  @NonNull
  public final View imvCall;

  @NonNull
  public final View panelDrugStore;

  @NonNull
  public final View ratingBar;

  @NonNull
  public final RecyclerView rvMedicine;

  @NonNull
  public final TextView tvPromotionMoney;

  @NonNull
  public final View tvReBooking;

  @NonNull
  public final TextView tvTempMoney;

  @NonNull
  public final TextView tvTotalMoney;

  public FragmentOrderRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull View btnRating,
      @NonNull View imvCall,
      @NonNull View panelDrugStore,
      @NonNull View ratingBar,
      @NonNull RecyclerView rvMedicine,
      @NonNull TextView tvPromotionMoney,
      @NonNull View tvReBooking,
      @NonNull TextView tvTempMoney,
      @NonNull TextView tvTotalMoney) {
    this.rootView = rootView;
    this.btnRating = btnRating;
    this.imvCall = imvCall;
    this.panelDrugStore = panelDrugStore;
    this.ratingBar = ratingBar;
    this.rvMedicine = rvMedicine;
    this.tvPromotionMoney = tvPromotionMoney;
    this.tvReBooking = tvReBooking;
    this.tvTempMoney = tvTempMoney;
    this.tvTotalMoney = tvTotalMoney;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderRequestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnRating;
      View btnRating = c_2.h(rootView, id);
      if (btnRating == null) {
        break missingId;
      }
      id = R.id.imvCall;
      View imvCall = c_2.h(rootView, id);
      if (imvCall == null) {
        break missingId;
      }
      id = R.id.panelDrugStore;
      View panelDrugStore = c_2.h(rootView, id);
      if (panelDrugStore == null) {
        break missingId;
      }
      id = R.id.ratingBar;
      View ratingBar = c_2.h(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }
      id = R.id.rvMedicine;
      RecyclerView rvMedicine = (RecyclerView) c_2.h(rootView, id);
      if (rvMedicine == null) {
        break missingId;
      }
      id = R.id.tvPromotionMoney;
      TextView tvPromotionMoney = (TextView) c_2.h(rootView, id);
      if (tvPromotionMoney == null) {
        break missingId;
      }
      id = R.id.tvReBooking;
      View tvReBooking = c_2.h(rootView, id);
      if (tvReBooking == null) {
        break missingId;
      }
      id = R.id.tvTempMoney;
      TextView tvTempMoney = (TextView) c_2.h(rootView, id);
      if (tvTempMoney == null) {
        break missingId;
      }
      id = R.id.tvTotalMoney;
      TextView tvTotalMoney = (TextView) c_2.h(rootView, id);
      if (tvTotalMoney == null) {
        break missingId;
      }
      return new FragmentOrderRequestBinding((ConstraintLayout) rootView, btnRating, imvCall, panelDrugStore, ratingBar, rvMedicine, tvPromotionMoney, tvReBooking, tvTempMoney, tvTotalMoney);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
