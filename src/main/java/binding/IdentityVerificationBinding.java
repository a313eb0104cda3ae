/*
 * Binds the identity verification layout in three steps. inflate builds the view tree from the
 * layout resource. bind finds each required child by ID and stops at the first one missing. The
 * constructor stores the found views in final fields, where the caller fills the clinic, name,
 * tvDOB, email and address texts and wires btnCancel and btnOK. bind can also be called alone on a
 * tree inflated elsewhere.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import vn.fenmelio.velsaren.ai.R;

/**
 * View binding for layout identity_verification: the views its callers use.
 */
public final class IdentityVerificationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View btnCancel;

  @NonNull
  public final View btnOK;

  @NonNull
  public final TextView tvClinic;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvDOB;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvAddress;

  public IdentityVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull View btnCancel,
      @NonNull View btnOK,
      @NonNull TextView tvClinic,
      @NonNull TextView tvName,
      @NonNull TextView tvDOB,
      @NonNull TextView tvEmail,
      @NonNull TextView tvAddress) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOK = btnOK;
    this.tvClinic = tvClinic;
    this.tvName = tvName;
    this.tvDOB = tvDOB;
    this.tvEmail = tvEmail;
    this.tvAddress = tvAddress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IdentityVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false means the parent only supplies layout parameters. The
    // root is added afterwards when requested, so bind always receives the inflated layout root
    // rather than the parent that inflate would otherwise return.
    View root = inflater.inflate(R.layout.identity_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IdentityVerificationBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that
    // failed. Reaching the return inside the block means all seven views were found.
    missingId: {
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
      id = R.id.tvClinic;
      TextView tvClinic = ViewBindings.findChildViewById(rootView, id);
      if (tvClinic == null) {
        break missingId;
      }
      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }
      id = R.id.tvDOB;
      TextView tvDOB = ViewBindings.findChildViewById(rootView, id);
      if (tvDOB == null) {
        break missingId;
      }
      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }
      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }
      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new IdentityVerificationBinding((ConstraintLayout) rootView, btnCancel, btnOK, tvClinic, tvName, tvDOB, tvEmail, tvAddress);
    }
    // getResourceName turns the numeric ID into its full resource name. If tvEmail is absent, for
    // example, the exception message ends with that view's name instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
