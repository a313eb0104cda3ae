/*
 * Shows a full-width purchase-success popup whose first message names a package passed in through
 * the fragment arguments. Callers take an instance from the shared factory, attach a callback with
 * setListener, and show it. onCreateView checks the inflated layout into a binding, then
 * onViewCreated fills the texts and wires both buttons. Each click goes through
 * BuySuccessClickListener to a static handler that notifies the callback and dismisses.
 */
package app.popup;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.dialog.BaseDialogFragment;

import binding.BuySuccessBinding;

import androidx.core.text.HtmlCompat;
import androidx.viewbinding.ViewBindings;

import vn.fenmelio.velsaren.ai.R;

import java.util.Arrays;
import java.util.Objects;

public final class BuySuccessDialog extends BaseDialogFragment {
  public static final BuySuccessDialogFactory factory = new BuySuccessDialogFactory();
  /**
   * Held only in this field, not in the arguments, so a dialog the system recreates has no
   * callback until setListener is called again.
   */
  private BuySuccessCallback listener;
  private BuySuccessBinding binding;

  private void setupContent() {
    BuySuccessBinding binding = this.requireBinding();
    TextView tvFirstMessage = binding.tvFirstMessage;
    // Inserts the package name from the arguments into the first message; with no arguments the
    // format gets null as its one value.
    String format = String.format(this.getString(R.string.first_message_buy_success_marketplace), Arrays.copyOf(new Object[]{this.getArguments() != null ? this.getArguments().getString("name_package") : null}, 1));

    tvFirstMessage.setText(HtmlCompat.fromHtml(format, 63));
    tvFirstMessage = binding.tvSecondMessage;
    format = String.format(this.getString(R.string.second_message_buy_success_marketplace), Arrays.copyOf(new Object[]{this.getString(R.string.warehouse_service_management)}, 1));

    tvFirstMessage.setText(HtmlCompat.fromHtml(format, 63));
    // btnClose is given index 0, so it confirms; btnManagerService gets 1 and cancels.
    binding.btnClose.setOnClickListener(new BuySuccessClickListener(this, 0));
    binding.btnManagerService.setOnClickListener(new BuySuccessClickListener(this, 1));
  }

  /**
   * Notifies the callback before dismissing; with no listener set, the click only dismisses.
   */
  private static final void handleConfirmClick(BuySuccessDialog dialog, View v) {
    BuySuccessCallback listener = dialog.listener;
    if (listener != null) {
      listener.onConfirm();
    }

    dialog.dismiss();
  }

  private static final void handleCancelClick(BuySuccessDialog dialog, View v) {
    BuySuccessCallback listener = dialog.listener;
    if (listener != null) {
      listener.onCancel();
    }

    dialog.dismiss();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.popup_bye_package_market_place_success, container, false);
    // id of the view being looked up, reported when it is missing
    int id = R.id.btnClose;
    Button btnClose = (Button) ViewBindings.findChildViewById(view, R.id.btnClose);
    if (btnClose != null) {
      id = R.id.btnManagerService;
      Button btnManagerService = (Button) ViewBindings.findChildViewById(view, R.id.btnManagerService);
      if (btnManagerService != null) {
        id = R.id.tvFirstMessage;
        TextView tvFirstMessage = (TextView) ViewBindings.findChildViewById(view, R.id.tvFirstMessage);
        if (tvFirstMessage != null) {
          id = R.id.tvSecondMessage;
          TextView tvSecondMessage = (TextView) ViewBindings.findChildViewById(view, R.id.tvSecondMessage);
          if (tvSecondMessage != null) {
            id = R.id.tvTitle;
            // tvTitle must exist in the layout but is not kept in the binding.
            if ((TextView) ViewBindings.findChildViewById(view, R.id.tvTitle) != null) {
              this.binding = new BuySuccessBinding((RelativeLayout) view, btnClose, btnManagerService, tvFirstMessage, tvSecondMessage);
              RelativeLayout root = this.requireBinding().root;
              return root;
            }
          }
        }
      }
    }

    // Reached when any lookup failed; id still holds that view's id, e.g. R.id.tvFirstMessage if
    // both buttons were found but it was not.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Drops the binding so it does not hold the old view hierarchy; requireBinding will throw
    // until the next onCreateView.
    this.binding = null;
  }

  @Override
  public void onStart() {
    super.onStart();
    Dialog dialog = this.getDialog();
    if (dialog != null) {
       Window window = dialog.getWindow();
       if (window != null) {
          // -1 and -2 are ViewGroup.LayoutParams MATCH_PARENT and WRAP_CONTENT: full screen width,
          // height sized to the content.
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
    // Runs after onCreateView, so the binding exists when setupContent reads it.
    this.setupContent();
  }

  public final void setListener(BuySuccessCallback onClickButton) {
    this.listener = onClickButton;
  }

  public static void handleCancelClickStatic(BuySuccessDialog dialog, View v) {
    handleCancelClick(dialog, v);
  }

  public static void handleConfirmClickStatic(BuySuccessDialog dialog, View v) {
    handleConfirmClick(dialog, v);
  }

  /**
   * Throws NullPointerException when called outside the view's lifetime, before onCreateView or
   * after onDestroyView.
   */
  private BuySuccessBinding requireBinding() {
    BuySuccessBinding binding = this.binding;
    Objects.requireNonNull(binding);
    return binding;
  }

  public static final class BuySuccessDialogFactory {
    /**
     * Stores packageName under the key that setupContent reads back for the first message.
     */
    public final BuySuccessDialog newInstance(String packageName) {
      Bundle bundle = new Bundle();
      bundle.putString("name_package", packageName);
      BuySuccessDialog dialog = new BuySuccessDialog();
      dialog.setArguments(bundle);
      return dialog;
    }

    private BuySuccessDialogFactory() {
    }
  }

  public interface BuySuccessCallback {
    void onCancel();

    void onConfirm();
  }
}
