/*
 * Groups the views of a medical profile form so code can fill and read them through one object.
 * Height, weight, BMI, eye color, hair color and medical history use TextInputEditText views.
 * Allergies, chronic diseases, injuries and surgeries each use the same set: a value TextView, a
 * RelativeLayout, a dropdown ImageView, an outer LinearLayout and an empty-state TextView. The
 * class does no lookup of its own; the caller passes every view into the constructor, and getRoot
 * returns the ScrollView root.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout fragment_medical: the views its callers use.
 */
public final class FragmentMedicalBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  /**
   * Despite its name this is a plain TextView, not an editable field, so callers set its text
   * rather than read user input from it; the same holds for chronicDiseasesEditText,
   * injuriesEditText and surgeriesEditText.
   */
  @NonNull
  public final TextView allergiesEditText;

  /**
   * Typed as RelativeLayout, not TextInputLayout, so TextInputLayout calls such as setError are
   * not available on it; the same applies to the other three sections' TextInput fields.
   */
  @NonNull
  public final RelativeLayout allergiesTextInput;

  /**
   * bmiEditText, heightEditText and weightEditText are independent views; nothing here links them,
   * so any BMI text must be written by the caller.
   */
  @NonNull
  public final TextInputEditText bmiEditText;

  @NonNull
  public final TextView chronicDiseasesEditText;

  @NonNull
  public final RelativeLayout chronicDiseasesTextInput;

  @NonNull
  public final TextInputEditText eyeColorEditText;

  @NonNull
  public final TextInputLayout eyeColorTextInput;

  @NonNull
  public final TextInputEditText hairColorEditText;

  @NonNull
  public final TextInputLayout hairColorTextInput;

  @NonNull
  public final TextInputEditText heightEditText;

  /**
   * The only dropdown icon without a section name; the other three are named for chronic diseases,
   * injuries and surgeries.
   */
  @NonNull
  public final ImageView imvDropdown;

  @NonNull
  public final ImageView imvDropdownChronicDiseases;

  @NonNull
  public final ImageView imvDropdownInjuries;

  @NonNull
  public final ImageView imvDropdownSurgeries;

  @NonNull
  public final TextView injuriesEditText;

  @NonNull
  public final RelativeLayout injuriesTextInput;

  @NonNull
  public final TextInputEditText medicalHistoryEditText;

  @NonNull
  public final LinearLayout rlMainAllergies;

  @NonNull
  public final LinearLayout rlMainChronicDiseases;

  @NonNull
  public final LinearLayout rlMainInjuries;

  @NonNull
  public final LinearLayout rlMainSurgeries;

  @NonNull
  public final RecyclerView rvBloods;

  @NonNull
  public final TextView surgeriesEditText;

  @NonNull
  public final RelativeLayout surgeriesTextInput;

  /**
   * The four empty-state TextViews are separate from the value TextViews, so choosing which one is
   * visible is left to the caller.
   */
  @NonNull
  public final TextView tvEmptyAllergies;

  @NonNull
  public final TextView tvEmptyChronicDiseases;

  @NonNull
  public final TextView tvEmptyInjuries;

  @NonNull
  public final TextView tvEmptysurgeries;

  @NonNull
  public final TextInputEditText weightEditText;

  /**
   * Takes thirty views and stores each without checks; many arguments share a type, so swapping
   * two of them still compiles, and the argument order must match the parameter list exactly.
   */
  public FragmentMedicalBinding(@NonNull ScrollView rootView,
      @NonNull TextView allergiesEditText,
      @NonNull RelativeLayout allergiesTextInput,
      @NonNull TextInputEditText bmiEditText,
      @NonNull TextView chronicDiseasesEditText,
      @NonNull RelativeLayout chronicDiseasesTextInput,
      @NonNull TextInputEditText eyeColorEditText,
      @NonNull TextInputLayout eyeColorTextInput,
      @NonNull TextInputEditText hairColorEditText,
      @NonNull TextInputLayout hairColorTextInput,
      @NonNull TextInputEditText heightEditText,
      @NonNull ImageView imvDropdown,
      @NonNull ImageView imvDropdownChronicDiseases,
      @NonNull ImageView imvDropdownInjuries,
      @NonNull ImageView imvDropdownSurgeries,
      @NonNull TextView injuriesEditText,
      @NonNull RelativeLayout injuriesTextInput,
      @NonNull TextInputEditText medicalHistoryEditText,
      @NonNull LinearLayout rlMainAllergies,
      @NonNull LinearLayout rlMainChronicDiseases,
      @NonNull LinearLayout rlMainInjuries,
      @NonNull LinearLayout rlMainSurgeries,
      @NonNull RecyclerView rvBloods,
      @NonNull TextView surgeriesEditText,
      @NonNull RelativeLayout surgeriesTextInput,
      @NonNull TextView tvEmptyAllergies,
      @NonNull TextView tvEmptyChronicDiseases,
      @NonNull TextView tvEmptyInjuries,
      @NonNull TextView tvEmptysurgeries,
      @NonNull TextInputEditText weightEditText) {
    this.rootView = rootView;
    this.allergiesEditText = allergiesEditText;
    this.allergiesTextInput = allergiesTextInput;
    this.bmiEditText = bmiEditText;
    this.chronicDiseasesEditText = chronicDiseasesEditText;
    this.chronicDiseasesTextInput = chronicDiseasesTextInput;
    this.eyeColorEditText = eyeColorEditText;
    this.eyeColorTextInput = eyeColorTextInput;
    this.hairColorEditText = hairColorEditText;
    this.hairColorTextInput = hairColorTextInput;
    this.heightEditText = heightEditText;
    this.imvDropdown = imvDropdown;
    this.imvDropdownChronicDiseases = imvDropdownChronicDiseases;
    this.imvDropdownInjuries = imvDropdownInjuries;
    this.imvDropdownSurgeries = imvDropdownSurgeries;
    this.injuriesEditText = injuriesEditText;
    this.injuriesTextInput = injuriesTextInput;
    this.medicalHistoryEditText = medicalHistoryEditText;
    this.rlMainAllergies = rlMainAllergies;
    this.rlMainChronicDiseases = rlMainChronicDiseases;
    this.rlMainInjuries = rlMainInjuries;
    this.rlMainSurgeries = rlMainSurgeries;
    this.rvBloods = rvBloods;
    this.surgeriesEditText = surgeriesEditText;
    this.surgeriesTextInput = surgeriesTextInput;
    this.tvEmptyAllergies = tvEmptyAllergies;
    this.tvEmptyChronicDiseases = tvEmptyChronicDiseases;
    this.tvEmptyInjuries = tvEmptyInjuries;
    this.tvEmptysurgeries = tvEmptysurgeries;
    this.weightEditText = weightEditText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
