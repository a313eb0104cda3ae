/*
 * Holds a ConstraintLayout root, a Button, a nested ChatHeaderBinding, a StepView, one titleText
 * and a ViewPager2, all passed in by the caller and stored as they are. The header binding has to
 * be built before the constructor is called, and getRoot returns the ConstraintLayout.
 */
package binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import vn.fenmelio.velsaren.view.customview.StepView;
import androidx.viewbinding.ViewBinding;

public final class StepViewPagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ChatHeaderBinding header;

  @NonNull
  public final StepView stepView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ViewPager2 viewPager;

  public StepViewPagerBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull ChatHeaderBinding header, @NonNull StepView stepView, @NonNull TextView titleText,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.button = button;
    this.header = header;
    this.stepView = stepView;
    this.titleText = titleText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
