/*
 * Shows a full-width deposit-success popup with two fixed messages and two buttons that report to
 * a caller-supplied callback. Instances come from the shared factory; onCreateView checks the
 * inflated layout into a binding, and onViewCreated fills the texts and wires the buttons through
 * DepositSuccessClickListener. The hotline button only notifies, while the service button notifies
 * and then dismisses. The binding lives only between onCreateView and onDestroyView.
 */
package app.popup;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import app.ui.dialog.BaseDialogFragment;

import binding.DepositSuccessBinding;

import androidx.viewbinding.ViewBindings;

import vn.fenmelio.velsaren.ai.R;

import java.util.Objects;

public final class DepositSuccessDialog extends BaseDialogFragment {
  public static final DepositSuccessDialogFactory factory = new DepositSuccessDialogFactory();
  /**
   * Kept only in this field, so a dialog recreated by the system has no callback until setListener
   * is called again.
   */
  private DepositSuccessCallback listener;
  private DepositSuccessBinding binding;

  private void setupContent() {
    DepositSuccessBinding binding = this.requireBinding();
    binding.tvFirstMessage.setText(this.getString(R.string.sub_des_deposit_1));
    binding.tvSecondMessage.setText(this.getString(R.string.tv_sau_khi_xac_nhan_thanh_toan));
    // btnContactHotline gets index 0 and reaches handleCancel; btnManagerService gets 1 and
    // reaches handleConfirm.
    binding.btnContactHotline.setOnClickListener(new DepositSuccessClickListener(this, 0));
    binding.btnManagerService.setOnClickListener(new DepositSuccessClickListener(this, 1));
  }

  /**
   * Unlike handleConfirm, this does not dismiss, so the popup stays on screen after the callback
   * runs.
   */
  private static final void handleCancel(DepositSuccessDialog dialog, View v) {
    DepositSuccessCallback listener = dialog.listener;
    if (listener != null) {
      listener.onCancel();
    }
  }

  /**
   * The callback runs before dismissal; without a listener the click just dismisses.
   */
  private static final void handleConfirm(DepositSuccessDialog dialog, View v) {
    DepositSuccessCallback listener = dialog.listener;
    if (listener != null) {
      listener.onConfirm();
    }

    dialog.dismiss();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // When a dialog is present, touching outside it no longer dismisses it.
    Dialog dialog = this.getDialog();
    if (dialog != null) {
       dialog.setCanceledOnTouchOutside(false);
    }

    View view = inflater.inflate(R.layout.popup_tranfers_package_market_place_success, container, false);
    // id of the view being looked up, reported when it is missing
    int id = R.id.btnContactHotline;
    MaterialButton btnContactHotline = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnContactHotline);
    if (btnContactHotline != null) {
      id = R.id.btnManagerService;
      MaterialButton btnManagerService = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnManagerService);
      if (btnManagerService != null) {
        id = R.id.tvFirstMessage;
        TextView tvFirstMessage = (TextView) ViewBindings.findChildViewById(view, R.id.tvFirstMessage);
        if (tvFirstMessage != null) {
          id = R.id.tvSecondMessage;
          TextView tvSecondMessage = (TextView) ViewBindings.findChildViewById(view, R.id.tvSecondMessage);
          if (tvSecondMessage != null) {
            id = R.id.tvTitle;
            // tvTitle must be in the layout even though the binding does not keep it.
            if ((TextView) ViewBindings.findChildViewById(view, R.id.tvTitle) != null) {
              this.binding = new DepositSuccessBinding((RelativeLayout) view, btnContactHotline, btnManagerService, tvFirstMessage, tvSecondMessage);
              RelativeLayout root = this.requireBinding().root;
              return root;
            }
          }
        }
      }
    }

    // id holds the last view looked up, so this names the first one that was missing, e.g.
    // R.id.btnManagerService when only the hotline button was found.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Releases the view hierarchy; requireBinding throws from here until the next onCreateView.
    this.binding = null;
  }

  @Override
  public void onStart() {
    super.onStart();
    Dialog dialog = this.getDialog();
    if (dialog != null) {
       Window window = dialog.getWindow();
       if (window != null) {
          // -1 and -2 are ViewGroup.LayoutParams MATCH_PARENT and WRAP_CONTENT: full width, height
          // sized to content.
          window.setLayout(-1, -2);
       }
    }

    dialog = this.getDialog();
    if (dialog != null) {
       Window window = dialog.getWindow();
       if (window != null) {
          window.setBackgroundDrawableResource(android.R.color.transparent);
       }
    }

  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Runs after onCreateView has set the binding, which setupContent requires.
    this.setupContent();
  }

  public final void setListener(DepositSuccessCallback OnClickButton) {
    this.listener = OnClickButton;
  }

  public static void handleCancelStatic(DepositSuccessDialog dialog, View v) {
    handleCancel(dialog, v);
  }

  public static void handleConfirmStatic(DepositSuccessDialog dialog, View v) {
    handleConfirm(dialog, v);
  }

  /**
   * Throws NullPointerException before onCreateView or after onDestroyView.
   */
  private DepositSuccessBinding requireBinding() {
    DepositSuccessBinding binding = this.binding;
    Objects.requireNonNull(binding);
    return binding;
  }

  public static final class DepositSuccessDialogFactory {
    // Package name defaults to an empty string
    public final DepositSuccessDialog newInstance() {
      return newInstance("");
    }

    public final DepositSuccessDialog newInstance(String packageName) {
      Bundle bundle = new Bundle();
      bundle.putString("name_package", packageName);
      DepositSuccessDialog dialog = new DepositSuccessDialog();
      dialog.setArguments(bundle);
      return dialog;
    }

    private DepositSuccessDialogFactory() {
    }
  }

  public interface DepositSuccessCallback {
    void onCancel();

    void onConfirm();
  }
}
