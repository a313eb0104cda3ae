/*
 * Keeps the two TextViews of a BMI value row next to their LinearLayout container. All three are
 * set once by the constructor and exposed as final fields, and getRoot returns the container.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout item_bmi_value: the views its callers use.
 */
public final class BmiValueItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvNameBmi;

  @NonNull
  public final TextView tvNormalIndexBmi;

  public BmiValueItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvNameBmi,
      @NonNull TextView tvNormalIndexBmi) {
    this.rootView = rootView;
    this.tvNameBmi = tvNameBmi;
    this.tvNormalIndexBmi = tvNormalIndexBmi;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
