/*
 * Holds the views of a multi-step service booking screen under a linear layout root: a toolbar, a
 * custom StepView, a ViewPager2 for the step pages, price and name labels, and a next button. The
 * constructor stores every view unchanged and getRoot returns the root.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.button.MaterialButton;
import vn.fenmelio.velsaren.view.customview.StepView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout fragment_servicebooking_steps: the views its callers use.
 */
public final class FragmentServicebookingStepsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  /**
   * StepView is the app's own view class. This binding only keeps the reference, so any link
   * between it and the viewpager pages is kept by the caller.
   */
  @NonNull
  public final StepView stepView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvGrossPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvServiceName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Four TextView parameters follow each other, so their order must match the field names.
   */
  public FragmentServicebookingStepsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnNext,
      @NonNull StepView stepView,
      @NonNull Toolbar toolbar,
      @NonNull TextView tvGrossPrice,
      @NonNull TextView tvPrice,
      @NonNull TextView tvServiceName,
      @NonNull TextView tvTitle,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.stepView = stepView;
    this.toolbar = toolbar;
    this.tvGrossPrice = tvGrossPrice;
    this.tvPrice = tvPrice;
    this.tvServiceName = tvServiceName;
    this.tvTitle = tvTitle;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
