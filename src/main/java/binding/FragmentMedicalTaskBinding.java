/*
 * Turns layout fragment_medical_task into a typed object in two steps: inflate builds the view
 * tree, and bind finds the four required children by ID before the constructor stores them. bind
 * throws a NullPointerException naming the first ID it cannot find, so a caller never receives a
 * binding with a missing view.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import vn.fenmelio.velsaren.ai.R;

/**
 * View binding for layout fragment_medical_task: the views its callers use.
 */
public final class FragmentMedicalTaskBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View alertInfoView;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final View imvClose;

  @NonNull
  public final RecyclerView rvExam;

  public FragmentMedicalTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull View alertInfoView,
      @NonNull EditText edtSearch,
      @NonNull View imvClose,
      @NonNull RecyclerView rvExam) {
    this.rootView = rootView;
    this.alertInfoView = alertInfoView;
    this.edtSearch = edtSearch;
    this.imvClose = imvClose;
    this.rvExam = rvExam;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMedicalTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, so parent only supplies
    // layout parameters and the view joins it solely through the addView below; with
    // attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_medical_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMedicalTaskBinding bind(@NonNull View rootView) {
    // id always holds the ID being looked up, so after a break out of the labeled block it still
    // names the failed lookup for the error message.
    int id;
    missingId: {
      id = R.id.alertInfoView;
      View alertInfoView = ViewBindings.findChildViewById(rootView, id);
      if (alertInfoView == null) {
        break missingId;
      }
      id = R.id.edtSearch;
      EditText edtSearch = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }
      id = R.id.imvClose;
      View imvClose = ViewBindings.findChildViewById(rootView, id);
      if (imvClose == null) {
        break missingId;
      }
      id = R.id.rvExam;
      RecyclerView rvExam = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvExam == null) {
        break missingId;
      }
      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentMedicalTaskBinding((ConstraintLayout) rootView, alertInfoView, edtSearch, imvClose, rvExam);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
