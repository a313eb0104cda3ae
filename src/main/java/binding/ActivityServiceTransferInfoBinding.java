package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import c8.c_2;
import vn.fenmelio.velsaren.ai.R;
import w1.a_2;

/**
 * View binding for layout activity_service_transfer_info: the views its callers use.
 */
public final class ActivityServiceTransferInfoBinding implements a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View imvLogo;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvBranchName;

  @NonNull
  public final TextView tvSyntax;

  public ActivityServiceTransferInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull View imvLogo,
      @NonNull TextView tvAccountName,
      @NonNull TextView tvAccountNumber,
      @NonNull TextView tvBankName,
      @NonNull TextView tvBranchName,
      @NonNull TextView tvSyntax) {
    this.rootView = rootView;
    this.imvLogo = imvLogo;
    this.tvAccountName = tvAccountName;
    this.tvAccountNumber = tvAccountNumber;
    this.tvBankName = tvBankName;
    this.tvBranchName = tvBranchName;
    this.tvSyntax = tvSyntax;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceTransferInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_service_transfer_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceTransferInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imvLogo;
      View imvLogo = c_2.h(rootView, id);
      if (imvLogo == null) {
        break missingId;
      }
      id = R.id.tvAccountName;
      TextView tvAccountName = (TextView) c_2.h(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }
      id = R.id.tvAccountNumber;
      TextView tvAccountNumber = (TextView) c_2.h(rootView, id);
      if (tvAccountNumber == null) {
        break missingId;
      }
      id = R.id.tvBankName;
      TextView tvBankName = (TextView) c_2.h(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }
      id = R.id.tvBranchName;
      TextView tvBranchName = (TextView) c_2.h(rootView, id);
      if (tvBranchName == null) {
        break missingId;
      }
      id = R.id.tvSyntax;
      TextView tvSyntax = (TextView) c_2.h(rootView, id);
      if (tvSyntax == null) {
        break missingId;
      }
      return new ActivityServiceTransferInfoBinding((ConstraintLayout) rootView, imvLogo, tvAccountName, tvAccountNumber, tvBankName, tvBranchName, tvSyntax);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
