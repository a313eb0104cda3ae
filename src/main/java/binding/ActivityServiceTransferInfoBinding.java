/*
 * Builds the transfer-info screen's binding, either by inflating the layout or by binding an
 * existing view tree. inflate always inflates detached, adds the root itself when asked, then
 * hands it to bind. bind looks up each required id below the root in a fixed order and stops at
 * the first one that is absent, throwing with that view's resource name. Only when all twelve
 * views are found does it build the binding.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import vn.fenmelio.velsaren.ai.R;

/**
 * View binding for layout activity_service_transfer_info: the views its callers use.
 */
public final class ActivityServiceTransferInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imvLogo;

  @NonNull
  public final TextView tvServiceName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvBranchName;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView btnCopyAccountNumber;

  @NonNull
  public final TextView tvSyntax;

  @NonNull
  public final TextView tvBankTransferGuide;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final TextView btnClose;

  public ActivityServiceTransferInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imvLogo,
      @NonNull TextView tvServiceName,
      @NonNull TextView tvPrice,
      @NonNull TextView tvBankName,
      @NonNull TextView tvBranchName,
      @NonNull TextView tvAccountName,
      @NonNull TextView tvAccountNumber,
      @NonNull TextView btnCopyAccountNumber,
      @NonNull TextView tvSyntax,
      @NonNull TextView tvBankTransferGuide,
      @NonNull LinearLayout bottom,
      @NonNull TextView btnClose) {
    this.rootView = rootView;
    this.imvLogo = imvLogo;
    this.tvServiceName = tvServiceName;
    this.tvPrice = tvPrice;
    this.tvBankName = tvBankName;
    this.tvBranchName = tvBranchName;
    this.tvAccountName = tvAccountName;
    this.tvAccountNumber = tvAccountNumber;
    this.btnCopyAccountNumber = btnCopyAccountNumber;
    this.tvSyntax = tvSyntax;
    this.tvBankTransferGuide = tvBankTransferGuide;
    this.bottom = bottom;
    this.btnClose = btnClose;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceTransferInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with false lets it supply layout parameters without attaching, so the
    // attach step below stays under this method's control.
    View root = inflater.inflate(R.layout.activity_service_transfer_info, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must not be null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceTransferInfoBinding bind(@NonNull View rootView) {
    // Always holds the id being tried, so after a break it names exactly the missing view.
    int id;
    // The labelled block lets each failed lookup jump straight to the shared error code after it.
    missingId: {
      id = R.id.imvLogo;
      // A null result means the layout has no view with this id below the root.
      ImageView imvLogo = ViewBindings.findChildViewById(rootView, id);
      if (imvLogo == null) {
        break missingId;
      }
      id = R.id.tvServiceName;
      TextView tvServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceName == null) {
        break missingId;
      }
      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }
      // The order only decides which gap is reported: if tvBankName and btnClose are both absent,
      // the error names tvBankName.
      id = R.id.tvBankName;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }
      id = R.id.tvBranchName;
      TextView tvBranchName = ViewBindings.findChildViewById(rootView, id);
      if (tvBranchName == null) {
        break missingId;
      }
      id = R.id.tvAccountName;
      TextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }
      id = R.id.tvAccountNumber;
      TextView tvAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNumber == null) {
        break missingId;
      }
      id = R.id.btnCopyAccountNumber;
      TextView btnCopyAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyAccountNumber == null) {
        break missingId;
      }
      id = R.id.tvSyntax;
      TextView tvSyntax = ViewBindings.findChildViewById(rootView, id);
      if (tvSyntax == null) {
        break missingId;
      }
      id = R.id.tvBankTransferGuide;
      TextView tvBankTransferGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvBankTransferGuide == null) {
        break missingId;
      }
      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }
      id = R.id.btnClose;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }
      // The root is cast to ConstraintLayout, so a root of any other type throws
      // ClassCastException here.
      return new ActivityServiceTransferInfoBinding((ConstraintLayout) rootView, imvLogo, tvServiceName, tvPrice, tvBankName, tvBranchName, tvAccountName, tvAccountNumber, btnCopyAccountNumber, tvSyntax, tvBankTransferGuide, bottom, btnClose);
    }
    // getResourceName returns package:type/entry, so a missing tvSyntax gives a message ending in
    // id/tvSyntax.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
