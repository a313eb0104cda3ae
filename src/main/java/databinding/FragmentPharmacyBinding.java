package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import c8.c_2;
import vn.fenmelio.velsaren.ai.R;
import w1.a_2;

/**
 * View binding for layout fragment_pharmacy: the views its callers use.
 */
public final class FragmentPharmacyBinding implements a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAction;

  @NonNull
  public final View btnBack;

  @NonNull
  public final View btnCancel;

  @NonNull
  public final View llStepView;

  @NonNull
  public final View stepView;

  @NonNull
  public final View stepViewV2;

  @NonNull
  public final TextView tvGrossPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewPager;

  public FragmentPharmacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnAction,
      @NonNull View btnBack,
      @NonNull View btnCancel,
      @NonNull View llStepView,
      @NonNull View stepView,
      @NonNull View stepViewV2,
      @NonNull TextView tvGrossPrice,
      @NonNull TextView tvTitle,
      @NonNull View viewPager) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnBack = btnBack;
    this.btnCancel = btnCancel;
    this.llStepView = llStepView;
    this.stepView = stepView;
    this.stepViewV2 = stepViewV2;
    this.tvGrossPrice = tvGrossPrice;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPharmacyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnAction;
      TextView btnAction = (TextView) c_2.h(rootView, id);
      if (btnAction == null) {
        break missingId;
      }
      id = R.id.btnBack;
      View btnBack = c_2.h(rootView, id);
      if (btnBack == null) {
        break missingId;
      }
      id = R.id.btnCancel;
      View btnCancel = c_2.h(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }
      id = R.id.llStepView;
      View llStepView = c_2.h(rootView, id);
      if (llStepView == null) {
        break missingId;
      }
      id = R.id.stepView;
      View stepView = c_2.h(rootView, id);
      if (stepView == null) {
        break missingId;
      }
      id = R.id.stepViewV2;
      View stepViewV2 = c_2.h(rootView, id);
      if (stepViewV2 == null) {
        break missingId;
      }
      id = R.id.tvGrossPrice;
      TextView tvGrossPrice = (TextView) c_2.h(rootView, id);
      if (tvGrossPrice == null) {
        break missingId;
      }
      id = R.id.tvTitle;
      TextView tvTitle = (TextView) c_2.h(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.viewPager;
      View viewPager = c_2.h(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      return new FragmentPharmacyBinding((ConstraintLayout) rootView, btnAction, btnBack, btnCancel, llStepView, stepView, stepViewV2, tvGrossPrice, tvTitle, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
