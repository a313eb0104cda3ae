/*
 * Inflates the injection-date dialog and binds its six required child views to final fields.
 * inflate always inflates without attaching, adds the result to the parent when asked, then hands
 * the view to bind. bind finds each child by id in a fixed order. The first lookup that returns
 * null aborts binding with an exception naming that id, so a binding that is returned always has
 * every view present.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.customview.EditTextDateInput;

/**
 * View binding for layout dialog_modify_injection_date: the views its callers use.
 */
public final class DialogModifyInjectionDateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final EditTextDateInput edtDate;

  @NonNull
  public final RecyclerView rvVaccine;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvTitle;

  public DialogModifyInjectionDateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView btnConfirm, @NonNull EditTextDateInput edtDate, @NonNull RecyclerView rvVaccine,
      @NonNull TextView tvInfo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnConfirm = btnConfirm;
    this.edtDate = edtDate;
    this.rvVaccine = rvVaccine;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogModifyInjectionDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent.
    // bind needs that root, since it casts it to ConstraintLayout.
    View root = inflater.inflate(R.layout.dialog_modify_injection_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogModifyInjectionDateBinding bind(@NonNull View rootView) {
    // id is declared outside the block so that after a break it still holds the id whose lookup
    // failed. For example, if btnConfirm is missing, the message names btnConfirm's resource, not
    // btnBack's.
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }
      id = R.id.btnConfirm;
      TextView btnConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }
      id = R.id.edtDate;
      EditTextDateInput edtDate = (EditTextDateInput) ViewBindings.findChildViewById(rootView, id);
      if (edtDate == null) {
        break missingId;
      }
      id = R.id.rvVaccine;
      RecyclerView rvVaccine = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvVaccine == null) {
        break missingId;
      }
      id = R.id.tvInfo;
      TextView tvInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }
      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the view passed in is not a ConstraintLayout, for
      // example when bind is given another layout's root.
      return new DialogModifyInjectionDateBinding((ConstraintLayout) rootView, btnBack, btnConfirm, edtDate,
          rvVaccine, tvInfo, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
