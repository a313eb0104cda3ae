/*
 * Holds a ConstraintLayout root, a Button, a nested ChatHeaderBinding, a StepView, four text views
 * and a ViewPager2. No factory method is shown, so the caller must find each view and build the
 * header binding before calling the constructor. The constructor stores every argument unchanged,
 * and getRoot returns the ConstraintLayout.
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

public final class StepViewFormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ChatHeaderBinding header;

  @NonNull
  public final StepView stepView;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final TextView textView38;

  @NonNull
  public final TextView textView45;

  @NonNull
  public final TextView textView46;

  @NonNull
  public final ViewPager2 viewPager;

  public StepViewFormBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull ChatHeaderBinding header, @NonNull StepView stepView, @NonNull TextView textView36,
      @NonNull TextView textView38, @NonNull TextView textView45, @NonNull TextView textView46,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.button = button;
    this.header = header;
    this.stepView = stepView;
    this.textView36 = textView36;
    this.textView38 = textView38;
    this.textView45 = textView45;
    this.textView46 = textView46;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
