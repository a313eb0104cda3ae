/*
 * Holds the already-found views of a lifestyle form layout so callers can reach them as typed
 * fields instead of looking each up by ID. There is no inflate or bind method here, so whoever
 * builds it must find all nine views first and pass them to the constructor, which only stores
 * them. The four inputs come as pairs: a TextInputLayout container and a TextInputEditText.
 * getRoot hands the ConstraintLayout back to the host for display.
 */
package binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout fragment_lifestyle: the views its callers use.
 */
public final class FragmentLifestyleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Text is read and written on this TextInputEditText, while hint and error display belong to the
   * paired TextInputLayout field, activityLevelTextInput.
   */
  @NonNull
  public final TextInputEditText activityLevelEditText;

  @NonNull
  public final TextInputLayout activityLevelTextInput;

  @NonNull
  public final TextInputEditText alcoholConsumptionEditText;

  @NonNull
  public final TextInputLayout alcoholConsumptionTextInput;

  @NonNull
  public final TextInputEditText foodReferenceEditText;

  @NonNull
  public final TextInputLayout foodReferenceTextInput;

  @NonNull
  public final TextInputEditText smokingHabitsEditText;

  @NonNull
  public final TextInputLayout smokingHabitsTextInput;

  public FragmentLifestyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText activityLevelEditText,
      @NonNull TextInputLayout activityLevelTextInput,
      @NonNull TextInputEditText alcoholConsumptionEditText,
      @NonNull TextInputLayout alcoholConsumptionTextInput,
      @NonNull TextInputEditText foodReferenceEditText,
      @NonNull TextInputLayout foodReferenceTextInput,
      @NonNull TextInputEditText smokingHabitsEditText,
      @NonNull TextInputLayout smokingHabitsTextInput) {
    this.rootView = rootView;
    this.activityLevelEditText = activityLevelEditText;
    this.activityLevelTextInput = activityLevelTextInput;
    this.alcoholConsumptionEditText = alcoholConsumptionEditText;
    this.alcoholConsumptionTextInput = alcoholConsumptionTextInput;
    this.foodReferenceEditText = foodReferenceEditText;
    this.foodReferenceTextInput = foodReferenceTextInput;
    this.smokingHabitsEditText = smokingHabitsEditText;
    this.smokingHabitsTextInput = smokingHabitsTextInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
