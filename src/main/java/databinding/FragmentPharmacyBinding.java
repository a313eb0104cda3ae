/*
 * Binds the pharmacy layout's views. The constructor, reached only through bind, casts the root to
 * LinearLayout and then fills each final field by a lookup through find. find throws a
 * NullPointerException naming the first id it cannot resolve, so the object only ever exists fully
 * bound.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.customview.StepView;

/**
 * View binding for layout fragment_pharmacy: the views its callers use.
 */
public final class FragmentPharmacyBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;
  @NonNull public final TextView btnAction;
  @NonNull public final View btnBack;
  @NonNull public final View btnCancel;
  @NonNull public final View llStepView;
  @NonNull public final StepView stepView;
  @NonNull public final StepView stepViewV2;
  @NonNull public final TextView tvGrossPrice;
  @NonNull public final TextView tvTitle;
  @NonNull public final ViewPager2 viewPager;
  @NonNull public final TextView tvMissingPriceMsg;
  @NonNull public final View panelTotal;
  @NonNull public final TextView tvPriceBottom;

  /**
   * The root cast runs before any child lookup, so a root that is not a LinearLayout fails with
   * ClassCastException before any missing-view check.
   */
  private FragmentPharmacyBinding(@NonNull View rootView) {
    this.rootView = (LinearLayout) rootView;
    // Fields are filled in this order; if several views are missing, the first one here
    // (btnAction) is the one reported.
    this.btnAction = find(rootView, R.id.btnAction);
    this.btnBack = find(rootView, R.id.btnBack);
    this.btnCancel = find(rootView, R.id.btnCancel);
    this.llStepView = find(rootView, R.id.llStepView);
    this.stepView = find(rootView, R.id.stepView);
    this.stepViewV2 = find(rootView, R.id.stepViewV2);
    this.tvGrossPrice = find(rootView, R.id.tvGrossPrice);
    this.tvTitle = find(rootView, R.id.tvTitle);
    this.viewPager = find(rootView, R.id.viewPager);
    this.tvMissingPriceMsg = find(rootView, R.id.tvMissingPriceMsg);
    this.panelTotal = find(rootView, R.id.panelTotal);
    this.tvPriceBottom = find(rootView, R.id.tvPriceBottom);
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> T find(View rootView, int id) {
    View view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return (T) view;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The only way to build this binding, because the constructor is private.
   */
  @NonNull
  public static FragmentPharmacyBinding bind(@NonNull View rootView) {
    return new FragmentPharmacyBinding(rootView);
  }
}
