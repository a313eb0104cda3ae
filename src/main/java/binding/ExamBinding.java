/*
 * Holds the views of the examination list screen: an alert info view and a RecyclerView inside a
 * ConstraintLayout.
 */
package binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import vn.fenmelio.velsaren.view.customview.AlertInfoView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout fragment_medical_type_exam: the views its callers use.
 */
public final class ExamBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;
  /** Same view as rootView. */
  public final ConstraintLayout root;

  @NonNull
  public final AlertInfoView alertInfoView;

  @NonNull
  public final RecyclerView rvExam;

  public ExamBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlertInfoView alertInfoView,
      @NonNull RecyclerView rvExam) {
    // Both fields take the same argument, so root, rootView and the result of getRoot are one
    // object.
    this.rootView = rootView;
    this.root = rootView;
    this.alertInfoView = alertInfoView;
    this.rvExam = rvExam;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
