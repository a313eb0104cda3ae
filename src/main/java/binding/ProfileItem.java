/*
 * Gathers every view of a long medical-history form into one holder with final fields, so a screen
 * can read and fill the inputs by name. The views fall into groups: seven radio buttons, seven
 * LinearLayout panels plus two card panels, forty EditText inputs, three lists, two captions and
 * two scroll containers. The constructor copies its 64 arguments into fields in the same order,
 * and getRoot returns the outer LinearLayout. No listeners, adapters or visibility rules are set
 * here, so all behaviour linking radios, panels and inputs lives in the code that holds the
 * binding.
 */
package binding;

import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.card.MaterialCardView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout fragment_history_allergies: the views its callers use.
 */
public final class ProfileItem implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Two scroll containers: this NestedScrollView scrolls vertically, while headerScrollView, a
   * HorizontalScrollView, scrolls sideways. Saving or restoring either position is left to the
   * caller.
   */
  @NonNull
  public final NestedScrollView contentScrollView;

  /**
   * The allergy inputs come as eight: four plain ones for chemical, drug, food and other, and four
   * with the Fami infix for the same categories. The two sets line up category by category.
   */
  @NonNull
  public final EditText edtAllergyChemical;

  @NonNull
  public final EditText edtAllergyDrug;

  @NonNull
  public final EditText edtAllergyFamiChemical;

  @NonNull
  public final EditText edtAllergyFamiDrug;

  @NonNull
  public final EditText edtAllergyFamiFood;

  @NonNull
  public final EditText edtAllergyFamiOther;

  @NonNull
  public final EditText edtAllergyFood;

  @NonNull
  public final EditText edtAllergyOther;

  @NonNull
  public final EditText edtArm;

  @NonNull
  public final EditText edtBirthDefect;

  @NonNull
  public final EditText edtBirthOtherProblems;

  @NonNull
  public final EditText edtBornHeight;

  /**
   * edtBornHeight and edtBornWeight are plain EditText references with no input type or parsing
   * enforced here. A caller reading them gets raw text, which may be empty.
   */
  @NonNull
  public final EditText edtBornWeight;

  @NonNull
  public final EditText edtCancer;

  @NonNull
  public final EditText edtCancerFami;

  @NonNull
  public final EditText edtEye;

  @NonNull
  public final EditText edtFoot;

  @NonNull
  public final EditText edtHearing;

  @NonNull
  public final EditText edtLipCleft;

  @NonNull
  public final EditText edtOtherDisability;

  @NonNull
  public final EditText edtOtherDisease;

  @NonNull
  public final EditText edtOtherDiseaseFami;

  @NonNull
  public final EditText edtOtherProblems;

  /**
   * Thirteen reproductive inputs follow, eleven of them ending in Num. Like every EditText here
   * they hold text, so a caller turning one into a count must handle empty or non-numeric content
   * itself; for example, Integer.parseInt("") throws NumberFormatException.
   */
  @NonNull
  public final EditText edtReproductiveAbdominalDeliNum;

  @NonNull
  public final EditText edtReproductiveAbortionNum;

  @NonNull
  public final EditText edtReproductiveChildBirthNum;

  @NonNull
  public final EditText edtReproductiveChildrenNum;

  @NonNull
  public final EditText edtReproductiveDifficultDeliNum;

  @NonNull
  public final EditText edtReproductiveEarlyTermBirthNum;

  @NonNull
  public final EditText edtReproductiveFullTermBirthNum;

  @NonNull
  public final EditText edtReproductiveGynecology;

  @NonNull
  public final EditText edtReproductiveLastNum;

  @NonNull
  public final EditText edtReproductiveMiscarriageNum;

  @NonNull
  public final EditText edtReproductiveNormalDeliNum;

  @NonNull
  public final EditText edtReproductivePregnancyNum;

  @NonNull
  public final EditText edtReproductiveType;

  @NonNull
  public final EditText edtScoliosis;

  @NonNull
  public final EditText edtSurgeryHistory;

  @NonNull
  public final EditText edtTuberculosis;

  @NonNull
  public final EditText edtTuberculosisFami;

  @NonNull
  public final HorizontalScrollView headerScrollView;

  /**
   * The seven LinearLayout panels share names with the seven radio buttons below, with
   * HistoryAllergies paired against radAllergies. This class never links a radio to a panel; the
   * pairing exists only in the names.
   */
  @NonNull
  public final LinearLayout panelBornStatus;

  @NonNull
  public final LinearLayout panelDisabilities;

  /**
   * panelDisease and panelDiseaseFami are MaterialCardView rather than LinearLayout. A caller
   * treating all panels alike has to work through their common View type.
   */
  @NonNull
  public final MaterialCardView panelDisease;

  @NonNull
  public final MaterialCardView panelDiseaseFami;

  @NonNull
  public final LinearLayout panelFamilyHistory;

  @NonNull
  public final LinearLayout panelHealth;

  @NonNull
  public final LinearLayout panelHistoryAllergies;

  @NonNull
  public final LinearLayout panelHistorySurgery;

  @NonNull
  public final LinearLayout panelOther;

  /**
   * These are separate RadioButton fields and no RadioGroup is held here. Whether checking one
   * unchecks another depends on how the layout groups them, not on this class.
   */
  @NonNull
  public final RadioButton radAllergies;

  @NonNull
  public final RadioButton radBornStatus;

  @NonNull
  public final RadioButton radDisabilities;

  @NonNull
  public final RadioButton radFamilyHistory;

  @NonNull
  public final RadioButton radHealth;

  @NonNull
  public final RadioButton radHistorySurgery;

  @NonNull
  public final RadioButton radOther;

  /**
   * The three RecyclerViews get neither adapter nor layout manager from this class. A caller must
   * set both before any rows appear.
   */
  @NonNull
  public final RecyclerView rvBornStatus;

  @NonNull
  public final RecyclerView rvDisease;

  @NonNull
  public final RecyclerView rvDiseaseFami;

  /**
   * tvDiseaseFami and tvDiseases are the only plain TextViews among the fields; every other
   * text-bearing field is an editable EditText.
   */
  @NonNull
  public final TextView tvDiseaseFami;

  @NonNull
  public final TextView tvDiseases;

  /**
   * Takes 64 positional arguments in the same order as the fields: rootView first, then
   * alphabetical by field name. Forty of them are EditText, so swapping two of those compiles
   * silently and wires the wrong input. Keeping this order in step with every caller is therefore
   * essential.
   */
  public ProfileItem(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView contentScrollView,
      @NonNull EditText edtAllergyChemical,
      @NonNull EditText edtAllergyDrug,
      @NonNull EditText edtAllergyFamiChemical,
      @NonNull EditText edtAllergyFamiDrug,
      @NonNull EditText edtAllergyFamiFood,
      @NonNull EditText edtAllergyFamiOther,
      @NonNull EditText edtAllergyFood,
      @NonNull EditText edtAllergyOther,
      @NonNull EditText edtArm,
      @NonNull EditText edtBirthDefect,
      @NonNull EditText edtBirthOtherProblems,
      @NonNull EditText edtBornHeight,
      @NonNull EditText edtBornWeight,
      @NonNull EditText edtCancer,
      @NonNull EditText edtCancerFami,
      @NonNull EditText edtEye,
      @NonNull EditText edtFoot,
      @NonNull EditText edtHearing,
      @NonNull EditText edtLipCleft,
      @NonNull EditText edtOtherDisability,
      @NonNull EditText edtOtherDisease,
      @NonNull EditText edtOtherDiseaseFami,
      @NonNull EditText edtOtherProblems,
      @NonNull EditText edtReproductiveAbdominalDeliNum,
      @NonNull EditText edtReproductiveAbortionNum,
      @NonNull EditText edtReproductiveChildBirthNum,
      @NonNull EditText edtReproductiveChildrenNum,
      @NonNull EditText edtReproductiveDifficultDeliNum,
      @NonNull EditText edtReproductiveEarlyTermBirthNum,
      @NonNull EditText edtReproductiveFullTermBirthNum,
      @NonNull EditText edtReproductiveGynecology,
      @NonNull EditText edtReproductiveLastNum,
      @NonNull EditText edtReproductiveMiscarriageNum,
      @NonNull EditText edtReproductiveNormalDeliNum,
      @NonNull EditText edtReproductivePregnancyNum,
      @NonNull EditText edtReproductiveType,
      @NonNull EditText edtScoliosis,
      @NonNull EditText edtSurgeryHistory,
      @NonNull EditText edtTuberculosis,
      @NonNull EditText edtTuberculosisFami,
      @NonNull HorizontalScrollView headerScrollView,
      @NonNull LinearLayout panelBornStatus,
      @NonNull LinearLayout panelDisabilities,
      @NonNull MaterialCardView panelDisease,
      @NonNull MaterialCardView panelDiseaseFami,
      @NonNull LinearLayout panelFamilyHistory,
      @NonNull LinearLayout panelHealth,
      @NonNull LinearLayout panelHistoryAllergies,
      @NonNull LinearLayout panelHistorySurgery,
      @NonNull LinearLayout panelOther,
      @NonNull RadioButton radAllergies,
      @NonNull RadioButton radBornStatus,
      @NonNull RadioButton radDisabilities,
      @NonNull RadioButton radFamilyHistory,
      @NonNull RadioButton radHealth,
      @NonNull RadioButton radHistorySurgery,
      @NonNull RadioButton radOther,
      @NonNull RecyclerView rvBornStatus,
      @NonNull RecyclerView rvDisease,
      @NonNull RecyclerView rvDiseaseFami,
      @NonNull TextView tvDiseaseFami,
      @NonNull TextView tvDiseases) {
    // Plain reference copies. A null argument is stored as is and surfaces later as a
    // NullPointerException wherever that field is used.
    this.rootView = rootView;
    this.contentScrollView = contentScrollView;
    this.edtAllergyChemical = edtAllergyChemical;
    this.edtAllergyDrug = edtAllergyDrug;
    this.edtAllergyFamiChemical = edtAllergyFamiChemical;
    this.edtAllergyFamiDrug = edtAllergyFamiDrug;
    this.edtAllergyFamiFood = edtAllergyFamiFood;
    this.edtAllergyFamiOther = edtAllergyFamiOther;
    this.edtAllergyFood = edtAllergyFood;
    this.edtAllergyOther = edtAllergyOther;
    this.edtArm = edtArm;
    this.edtBirthDefect = edtBirthDefect;
    this.edtBirthOtherProblems = edtBirthOtherProblems;
    this.edtBornHeight = edtBornHeight;
    this.edtBornWeight = edtBornWeight;
    this.edtCancer = edtCancer;
    this.edtCancerFami = edtCancerFami;
    this.edtEye = edtEye;
    this.edtFoot = edtFoot;
    this.edtHearing = edtHearing;
    this.edtLipCleft = edtLipCleft;
    this.edtOtherDisability = edtOtherDisability;
    this.edtOtherDisease = edtOtherDisease;
    this.edtOtherDiseaseFami = edtOtherDiseaseFami;
    this.edtOtherProblems = edtOtherProblems;
    this.edtReproductiveAbdominalDeliNum = edtReproductiveAbdominalDeliNum;
    this.edtReproductiveAbortionNum = edtReproductiveAbortionNum;
    this.edtReproductiveChildBirthNum = edtReproductiveChildBirthNum;
    this.edtReproductiveChildrenNum = edtReproductiveChildrenNum;
    this.edtReproductiveDifficultDeliNum = edtReproductiveDifficultDeliNum;
    this.edtReproductiveEarlyTermBirthNum = edtReproductiveEarlyTermBirthNum;
    this.edtReproductiveFullTermBirthNum = edtReproductiveFullTermBirthNum;
    this.edtReproductiveGynecology = edtReproductiveGynecology;
    this.edtReproductiveLastNum = edtReproductiveLastNum;
    this.edtReproductiveMiscarriageNum = edtReproductiveMiscarriageNum;
    this.edtReproductiveNormalDeliNum = edtReproductiveNormalDeliNum;
    this.edtReproductivePregnancyNum = edtReproductivePregnancyNum;
    this.edtReproductiveType = edtReproductiveType;
    this.edtScoliosis = edtScoliosis;
    this.edtSurgeryHistory = edtSurgeryHistory;
    this.edtTuberculosis = edtTuberculosis;
    this.edtTuberculosisFami = edtTuberculosisFami;
    this.headerScrollView = headerScrollView;
    this.panelBornStatus = panelBornStatus;
    this.panelDisabilities = panelDisabilities;
    this.panelDisease = panelDisease;
    this.panelDiseaseFami = panelDiseaseFami;
    this.panelFamilyHistory = panelFamilyHistory;
    this.panelHealth = panelHealth;
    this.panelHistoryAllergies = panelHistoryAllergies;
    this.panelHistorySurgery = panelHistorySurgery;
    this.panelOther = panelOther;
    this.radAllergies = radAllergies;
    this.radBornStatus = radBornStatus;
    this.radDisabilities = radDisabilities;
    this.radFamilyHistory = radFamilyHistory;
    this.radHealth = radHealth;
    this.radHistorySurgery = radHistorySurgery;
    this.radOther = radOther;
    this.rvBornStatus = rvBornStatus;
    this.rvDisease = rvDisease;
    this.rvDiseaseFami = rvDiseaseFami;
    this.tvDiseaseFami = tvDiseaseFami;
    this.tvDiseases = tvDiseases;
  }

  /**
   * Returns the same LinearLayout on every call; the binding creates no view of its own.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
