/*
 * Binds a vaccination finish sheet's views: cancel and OK controls, a clinic name field, a vaccine
 * list, injected and modify-date controls, and month, year and total texts. inflate creates the
 * layout and sends its root to bind. bind looks up each view by ID in a fixed order and throws,
 * naming the first one missing. Once all are found, the binding is returned, and getRoot gives the
 * ConstraintLayout root.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import vn.fenmelio.velsaren.ai.R;

/**
 * View binding for layout dialog_bottom_vaccination_finish: the views its callers use.
 */
public final class DialogBottomVaccinationFinishBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Several controls, including btnCancel, btnOK, tvInjected and tvModifyDate, are kept as plain
   * View, so callers can set listeners or visibility but need a cast for anything type-specific.
   */
  @NonNull
  public final View btnCancel;

  @NonNull
  public final View btnOK;

  @NonNull
  public final EditText edtClinicName;

  @NonNull
  public final RecyclerView rvVaccine;

  @NonNull
  public final View tvInjected;

  @NonNull
  public final View tvModifyDate;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvTotalVaccine;

  @NonNull
  public final TextView tvYear;

  public DialogBottomVaccinationFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull View btnCancel,
      @NonNull View btnOK,
      @NonNull EditText edtClinicName,
      @NonNull RecyclerView rvVaccine,
      @NonNull View tvInjected,
      @NonNull View tvModifyDate,
      @NonNull TextView tvMonth,
      @NonNull TextView tvTotalVaccine,
      @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOK = btnOK;
    this.edtClinicName = edtClinicName;
    this.rvVaccine = rvVaccine;
    this.tvInjected = tvInjected;
    this.tvModifyDate = tvModifyDate;
    this.tvMonth = tvMonth;
    this.tvTotalVaccine = tvTotalVaccine;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument form exists. Pass false to let a dialog or container attach the root;
   * true requires a non-null parent.
   */
  @NonNull
  public static DialogBottomVaccinationFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false so the result is the layout's root, not parent, and parent still supplies
    // layout parameters when it is non-null.
    View root = inflater.inflate(R.layout.dialog_bottom_vaccination_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomVaccinationFinishBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ten lookups follow in field order, each saving its ID in id first, so a missing tvMonth,
      // for example, is reported as tvMonth even if tvYear is missing too.
      id = R.id.btnCancel;
      View btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }
      id = R.id.btnOK;
      View btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }
      id = R.id.edtClinicName;
      // Explicit cast to the field type; a view of another class under this ID throws
      // ClassCastException, not the missing-view exception.
      EditText edtClinicName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtClinicName == null) {
        break missingId;
      }
      id = R.id.rvVaccine;
      RecyclerView rvVaccine = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvVaccine == null) {
        break missingId;
      }
      id = R.id.tvInjected;
      View tvInjected = ViewBindings.findChildViewById(rootView, id);
      if (tvInjected == null) {
        break missingId;
      }
      id = R.id.tvModifyDate;
      View tvModifyDate = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyDate == null) {
        break missingId;
      }
      id = R.id.tvMonth;
      TextView tvMonth = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }
      id = R.id.tvTotalVaccine;
      TextView tvTotalVaccine = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalVaccine == null) {
        break missingId;
      }
      id = R.id.tvYear;
      TextView tvYear = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }
      // Reached only when every lookup returned a view; the root must be a ConstraintLayout for
      // the cast to succeed.
      return new DialogBottomVaccinationFinishBinding((ConstraintLayout) rootView, btnCancel, btnOK, edtClinicName, rvVaccine, tvInjected, tvModifyDate, tvMonth, tvTotalVaccine, tvYear);
    }
    // The ID left by the failed lookup is turned into its resource name for the message, and the
    // method throws instead of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
