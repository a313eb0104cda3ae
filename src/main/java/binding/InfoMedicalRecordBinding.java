/*
 * Binds the medical record detail layout. It covers a header, a results list, date and doctor
 * views, symptom, diagnose, conclude and suggestions sections, and three prescription slots.
 * inflate creates the tree from the layout resource and hands it to bind. bind looks up all
 * twenty-eight children in a fixed order and builds the binding only when every one exists. The
 * section fields come in groups of an ll view, a line view and a tv text view, so a caller can
 * change a whole group's visibility and fill its text independently.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import vn.fenmelio.velsaren.ai.R;

/**
 * View binding for layout info_medical_record: the views its callers use.
 */
public final class InfoMedicalRecordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A nested binding rather than a raw view: bind finds the header view by ID and wraps it with
   * ChatHeaderBinding.bind before any other child is looked up.
   */
  @NonNull
  public final ChatHeaderBinding header;

  @NonNull
  public final View llPreScription;

  @NonNull
  public final View llResult;

  @NonNull
  public final RecyclerView rvResult;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvChiDinh;

  @NonNull
  public final TextView tvSubclinicalindications;

  /**
   * In the doctor group the line view is declared before the ll view, the reverse of the later
   * groups. bind follows this declared order, which decides which view is reported when several
   * are missing.
   */
  @NonNull
  public final View linedoctor;

  @NonNull
  public final View lldoctor;

  @NonNull
  public final TextView tvnameDoctor;

  @NonNull
  public final View llSymptom;

  @NonNull
  public final View lineSymptom;

  @NonNull
  public final TextView tvSymptom;

  @NonNull
  public final View llDiagnose;

  @NonNull
  public final View lineDiagnose;

  @NonNull
  public final TextView tvDiagnose;

  @NonNull
  public final View llConclude;

  @NonNull
  public final View lineConclude;

  @NonNull
  public final TextView tvConclude;

  @NonNull
  public final View llSuggestions;

  @NonNull
  public final View lineSuggestions;

  @NonNull
  public final TextView tvSuggestions;

  /**
   * ll1 to ll3, each paired with prescription1 to prescription3, give exactly three fixed
   * prescription slots; the binding exposes no others.
   */
  @NonNull
  public final View ll1;

  @NonNull
  public final TextView prescription1;

  @NonNull
  public final View ll2;

  @NonNull
  public final TextView prescription2;

  @NonNull
  public final View ll3;

  @NonNull
  public final TextView prescription3;

  /**
   * Twenty-nine parameters, many sharing a type. The order must match the field list, because a
   * swapped pair of TextViews or Views still compiles and wires the wrong view.
   */
  public InfoMedicalRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChatHeaderBinding header,
      @NonNull View llPreScription,
      @NonNull View llResult,
      @NonNull RecyclerView rvResult,
      @NonNull TextView tvDateTime,
      @NonNull TextView tvChiDinh,
      @NonNull TextView tvSubclinicalindications,
      @NonNull View linedoctor,
      @NonNull View lldoctor,
      @NonNull TextView tvnameDoctor,
      @NonNull View llSymptom,
      @NonNull View lineSymptom,
      @NonNull TextView tvSymptom,
      @NonNull View llDiagnose,
      @NonNull View lineDiagnose,
      @NonNull TextView tvDiagnose,
      @NonNull View llConclude,
      @NonNull View lineConclude,
      @NonNull TextView tvConclude,
      @NonNull View llSuggestions,
      @NonNull View lineSuggestions,
      @NonNull TextView tvSuggestions,
      @NonNull View ll1,
      @NonNull TextView prescription1,
      @NonNull View ll2,
      @NonNull TextView prescription2,
      @NonNull View ll3,
      @NonNull TextView prescription3) {
    this.rootView = rootView;
    this.header = header;
    this.llPreScription = llPreScription;
    this.llResult = llResult;
    this.rvResult = rvResult;
    this.tvDateTime = tvDateTime;
    this.tvChiDinh = tvChiDinh;
    this.tvSubclinicalindications = tvSubclinicalindications;
    this.linedoctor = linedoctor;
    this.lldoctor = lldoctor;
    this.tvnameDoctor = tvnameDoctor;
    this.llSymptom = llSymptom;
    this.lineSymptom = lineSymptom;
    this.tvSymptom = tvSymptom;
    this.llDiagnose = llDiagnose;
    this.lineDiagnose = lineDiagnose;
    this.tvDiagnose = tvDiagnose;
    this.llConclude = llConclude;
    this.lineConclude = lineConclude;
    this.tvConclude = tvConclude;
    this.llSuggestions = llSuggestions;
    this.lineSuggestions = lineSuggestions;
    this.tvSuggestions = tvSuggestions;
    this.ll1 = ll1;
    this.prescription1 = prescription1;
    this.ll2 = ll2;
    this.prescription2 = prescription2;
    this.ll3 = ll3;
    this.prescription3 = prescription3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoMedicalRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout parameters here. The root is attached separately, so bind
    // always gets the inflated layout root itself.
    View root = inflater.inflate(R.layout.info_medical_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoMedicalRecordBinding bind(@NonNull View rootView) {
    int id;
    // Each check breaks out with id set to the failing ID. Only the first missing view in
    // declaration order is ever reported.
    missingId: {
      id = R.id.header;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // Any exception thrown by ChatHeaderBinding.bind propagates out of this method unchanged,
      // before the remaining twenty-seven lookups run.
      ChatHeaderBinding header = ChatHeaderBinding.bind(headerView);
      id = R.id.llPreScription;
      View llPreScription = ViewBindings.findChildViewById(rootView, id);
      if (llPreScription == null) {
        break missingId;
      }
      id = R.id.llResult;
      View llResult = ViewBindings.findChildViewById(rootView, id);
      if (llResult == null) {
        break missingId;
      }
      id = R.id.rvResult;
      // The explicit casts on these lookups leave a null result null, so a missing view still
      // reaches the break. A view of the wrong type under this ID instead throws
      // ClassCastException and never reaches the missing-ID path.
      RecyclerView rvResult = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvResult == null) {
        break missingId;
      }
      id = R.id.tvDateTime;
      TextView tvDateTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }
      id = R.id.tvChiDinh;
      TextView tvChiDinh = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChiDinh == null) {
        break missingId;
      }
      id = R.id.tvSubclinicalindications;
      TextView tvSubclinicalindications = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubclinicalindications == null) {
        break missingId;
      }
      id = R.id.linedoctor;
      View linedoctor = ViewBindings.findChildViewById(rootView, id);
      if (linedoctor == null) {
        break missingId;
      }
      id = R.id.lldoctor;
      View lldoctor = ViewBindings.findChildViewById(rootView, id);
      if (lldoctor == null) {
        break missingId;
      }
      id = R.id.tvnameDoctor;
      TextView tvnameDoctor = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvnameDoctor == null) {
        break missingId;
      }
      id = R.id.llSymptom;
      View llSymptom = ViewBindings.findChildViewById(rootView, id);
      if (llSymptom == null) {
        break missingId;
      }
      id = R.id.lineSymptom;
      View lineSymptom = ViewBindings.findChildViewById(rootView, id);
      if (lineSymptom == null) {
        break missingId;
      }
      id = R.id.tvSymptom;
      TextView tvSymptom = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSymptom == null) {
        break missingId;
      }
      id = R.id.llDiagnose;
      View llDiagnose = ViewBindings.findChildViewById(rootView, id);
      if (llDiagnose == null) {
        break missingId;
      }
      id = R.id.lineDiagnose;
      View lineDiagnose = ViewBindings.findChildViewById(rootView, id);
      if (lineDiagnose == null) {
        break missingId;
      }
      id = R.id.tvDiagnose;
      TextView tvDiagnose = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDiagnose == null) {
        break missingId;
      }
      id = R.id.llConclude;
      View llConclude = ViewBindings.findChildViewById(rootView, id);
      if (llConclude == null) {
        break missingId;
      }
      id = R.id.lineConclude;
      View lineConclude = ViewBindings.findChildViewById(rootView, id);
      if (lineConclude == null) {
        break missingId;
      }
      id = R.id.tvConclude;
      TextView tvConclude = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConclude == null) {
        break missingId;
      }
      id = R.id.llSuggestions;
      View llSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (llSuggestions == null) {
        break missingId;
      }
      id = R.id.lineSuggestions;
      View lineSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (lineSuggestions == null) {
        break missingId;
      }
      id = R.id.tvSuggestions;
      TextView tvSuggestions = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestions == null) {
        break missingId;
      }
      // The prescription slots are all required: a layout offering only ll1 and prescription1
      // fails at ll2 even though the first slot was found.
      id = R.id.ll1;
      View ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }
      id = R.id.prescription1;
      TextView prescription1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (prescription1 == null) {
        break missingId;
      }
      id = R.id.ll2;
      View ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }
      id = R.id.prescription2;
      TextView prescription2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (prescription2 == null) {
        break missingId;
      }
      id = R.id.ll3;
      View ll3 = ViewBindings.findChildViewById(rootView, id);
      if (ll3 == null) {
        break missingId;
      }
      id = R.id.prescription3;
      TextView prescription3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (prescription3 == null) {
        break missingId;
      }
      // Every earlier check only proved that the children exist; this cast is where a root that is
      // not a ConstraintLayout fails.
      return new InfoMedicalRecordBinding((ConstraintLayout) rootView, header, llPreScription, llResult, rvResult, tvDateTime, tvChiDinh, tvSubclinicalindications, linedoctor, lldoctor, tvnameDoctor, llSymptom, lineSymptom, tvSymptom, llDiagnose, lineDiagnose, tvDiagnose, llConclude, lineConclude, tvConclude, llSuggestions, lineSuggestions, tvSuggestions, ll1, prescription1, ll2, prescription2, ll3, prescription3);
    }
    // For example, if ll2 is absent, id still holds R.id.ll2 here. The message names ll2 and no
    // binding is built, even though the header, the sections, ll1 and prescription1 were all
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
