/*
 * Holds the views of a prescription screen: an alert info view, a panel, a guide panel with its
 * text, and a RecyclerView of prescription entries, under a RelativeLayout root. The root is
 * stored twice, under rootView and root, and both point at the same object; getRoot returns
 * rootView.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import vn.fenmelio.velsaren.view.customview.AlertInfoView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout fragment_prescription_exam: the views its callers use.
 */
public final class PrescriptionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;
  /** Same view as rootView. */
  public final RelativeLayout root;

  @NonNull
  public final AlertInfoView alertInfo;

  @NonNull
  public final LinearLayout panel;

  @NonNull
  public final ConstraintLayout panelGuide;

  @NonNull
  public final RecyclerView rvPrescription;

  @NonNull
  public final TextView tvGuide;

  public PrescriptionBinding(@NonNull RelativeLayout rootView,
      @NonNull AlertInfoView alertInfo,
      @NonNull LinearLayout panel,
      @NonNull ConstraintLayout panelGuide,
      @NonNull RecyclerView rvPrescription,
      @NonNull TextView tvGuide) {
    this.rootView = rootView;
    // root is final and set from the same argument as rootView, so after construction it can never
    // differ from rootView or be null.
    this.root = rootView;
    this.alertInfo = alertInfo;
    this.panel = panel;
    this.panelGuide = panelGuide;
    this.rvPrescription = rvPrescription;
    this.tvGuide = tvGuide;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
