/*
 * Holds direct references to the views of a form screen made of edit texts and radio buttons, so
 * callers can read and set them without repeated lookups. Every reference comes in through the
 * constructor and is stored once in a final field. Nothing here searches the view tree, so the
 * views must already exist and be passed in by whoever builds the binding. Answers are not
 * gathered into any model here: callers read the edit texts and test each radio button themselves.
 */
package binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout fragment_exposure_factor: the views its callers use.
 */
public final class ExposureFactorBinding implements ViewBinding {
  /**
   * Outermost view. getRoot hands back this exact object, so whatever the caller attaches it to
   * receives the whole form.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final EditText edtInputGlassOfBeer;

  @NonNull
  public final EditText edtOccupationalExposure;

  @NonNull
  public final EditText edtOtherRisks;

  @NonNull
  public final EditText edtTimeContact;

  @NonNull
  public final EditText edtTypeOfHouseholdToilet;

  /**
   * A container view: changing its visibility affects every child it holds, unlike changing one
   * edit text alone.
   */
  @NonNull
  public final LinearLayout llDrinkGlassOfBeer;

  /**
   * Radio buttons are stored one per field with no grouping object. To find the chosen answer,
   * call isChecked on each button of a set: No, Quit and Yes here, while the drug and smoke sets
   * add Often.
   */
  @NonNull
  public final RadioButton rdDrinkNo;

  @NonNull
  public final RadioButton rdDrinkQuit;

  @NonNull
  public final RadioButton rdDrinkYes;

  @NonNull
  public final RadioButton rdDrugNo;

  @NonNull
  public final RadioButton rdDrugOften;

  @NonNull
  public final RadioButton rdDrugQuit;

  @NonNull
  public final RadioButton rdDrugYes;

  @NonNull
  public final RadioButton rdPhysicalActivity;

  @NonNull
  public final RadioButton rdPhysicalActivityOften;

  @NonNull
  public final RadioButton rdPhysicalActivityYes;

  @NonNull
  public final RadioButton rdSmokeNo;

  @NonNull
  public final RadioButton rdSmokeOften;

  @NonNull
  public final RadioButton rdSmokeQuit;

  @NonNull
  public final RadioButton rdSmokeYes;

  public ExposureFactorBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText edtInputGlassOfBeer,
      @NonNull EditText edtOccupationalExposure,
      @NonNull EditText edtOtherRisks,
      @NonNull EditText edtTimeContact,
      @NonNull EditText edtTypeOfHouseholdToilet,
      @NonNull LinearLayout llDrinkGlassOfBeer,
      @NonNull RadioButton rdDrinkNo,
      @NonNull RadioButton rdDrinkQuit,
      @NonNull RadioButton rdDrinkYes,
      @NonNull RadioButton rdDrugNo,
      @NonNull RadioButton rdDrugOften,
      @NonNull RadioButton rdDrugQuit,
      @NonNull RadioButton rdDrugYes,
      @NonNull RadioButton rdPhysicalActivity,
      @NonNull RadioButton rdPhysicalActivityOften,
      @NonNull RadioButton rdPhysicalActivityYes,
      @NonNull RadioButton rdSmokeNo,
      @NonNull RadioButton rdSmokeOften,
      @NonNull RadioButton rdSmokeQuit,
      @NonNull RadioButton rdSmokeYes) {
    // @NonNull is only a compile-time hint. A null argument is not rejected here and would surface
    // later, when a caller touches that field.
    this.rootView = rootView;
    this.edtInputGlassOfBeer = edtInputGlassOfBeer;
    this.edtOccupationalExposure = edtOccupationalExposure;
    this.edtOtherRisks = edtOtherRisks;
    this.edtTimeContact = edtTimeContact;
    this.edtTypeOfHouseholdToilet = edtTypeOfHouseholdToilet;
    this.llDrinkGlassOfBeer = llDrinkGlassOfBeer;
    this.rdDrinkNo = rdDrinkNo;
    this.rdDrinkQuit = rdDrinkQuit;
    this.rdDrinkYes = rdDrinkYes;
    this.rdDrugNo = rdDrugNo;
    this.rdDrugOften = rdDrugOften;
    this.rdDrugQuit = rdDrugQuit;
    this.rdDrugYes = rdDrugYes;
    this.rdPhysicalActivity = rdPhysicalActivity;
    this.rdPhysicalActivityOften = rdPhysicalActivityOften;
    this.rdPhysicalActivityYes = rdPhysicalActivityYes;
    this.rdSmokeNo = rdSmokeNo;
    this.rdSmokeOften = rdSmokeOften;
    this.rdSmokeQuit = rdSmokeQuit;
    this.rdSmokeYes = rdSmokeYes;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
