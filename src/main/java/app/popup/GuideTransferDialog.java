/*
 * Shows a full-width popup whose second message embeds a tappable phone number that opens the
 * dialer. Instances come from the shared factory or the static newInstance; onCreateView checks
 * the inflated layout into a binding, then onViewCreated builds the messages and wires the two
 * buttons through GuideTransferClickListener. Each button notifies the caller's callback and
 * dismisses, and a cancel of the dialog itself also reports to the callback. The binding lives
 * only between onCreateView and onDestroyView.
 */
package app.popup;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.ui.dialog.BaseDialogFragment;

import binding.GuideTransferBinding;

import androidx.viewbinding.ViewBindings;

import vn.fenmelio.velsaren.ai.R;

import java.util.Objects;

public final class GuideTransferDialog extends BaseDialogFragment {
  public static final GuideTransferDialogFactory factory = new GuideTransferDialogFactory();
  /**
   * Kept only in this field, so a recreated dialog has no callback until setListener is called
   * again.
   */
  private GuideTransferCallback listener;
  private GuideTransferBinding binding;

  private void setupContent() {
    GuideTransferBinding binding = this.requireBinding();
    binding.tvFirstMessage.setText(this.getString(R.string.tv_khong_the_thuc_hien_tac_vu));
    String firstMessage  = this.getString(R.string.tv_neu_da_thanh_toan);
    String secondMessage  = this.getString(R.string.tv_xac_nhan_de_su_dung);

    // Tạo SpannableString từ hai thông báo và số hotline
    SpannableString spannableString = new SpannableString(firstMessage  +"12345678 ". concat(secondMessage ));

    // Tạo ClickableSpan cho số hotline
    ClickableSpan clickableSpan = new ClickableSpan() {
      @Override
      public void onClick(View textView) {
        // requireContext throws if the fragment is no longer attached when the span is tapped.
        Context ctx = GuideTransferDialog.this.requireContext();
        String sb = "12345678 ".trim(); // Loại bỏ khoảng trắng đầu và cuối
        if(sb != null) {
          // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
          final Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + sb));
          ctx.startActivity(callIntent);
        }
      }

      @Override
      public void updateDrawState(TextPaint ds) {
        // super applies the default link styling, which the next line then partly overrides.
        super.updateDrawState(ds);
        ds.setUnderlineText(false); // Set không gạch chân
      }
    };

    // Thiết lập ClickableSpan cho số hotline
    spannableString.setSpan(clickableSpan, firstMessage.length(), firstMessage.concat("12345678 ").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    TextView tvSecondMessage = binding.tvSecondMessage;
    tvSecondMessage.setText(spannableString);
    // LinkMovementMethod is what lets the TextView deliver taps to the ClickableSpan; without it
    // the number is not clickable.
    tvSecondMessage.setMovementMethod(LinkMovementMethod.getInstance());

    // Set highlight color
    tvSecondMessage.setHighlightColor(ContextCompat.getColor(requireContext(), R.color.color_3270bc));

    // btnClose gets index 0 and confirms; btnManagerService gets 1 and reaches onCancel2.
    binding.btnClose.setOnClickListener(new GuideTransferClickListener(this, 0));
    binding.btnManagerService.setOnClickListener(new GuideTransferClickListener(this, 1));
  }

  /**
   * Callback first, then dismiss; with no listener set, the click only dismisses.
   */
  private static final void handleConfirmClick(GuideTransferDialog dialog, View v) {
    GuideTransferCallback listener = dialog.listener;
    if (listener != null) {
      listener.onConfirm();
    }

    dialog.dismiss();
  }

  private static final void handleCancelClick(GuideTransferDialog dialog, View v) {
    GuideTransferCallback listener = dialog.listener;
    if (listener != null) {
      listener.onCancel2();
    }

    dialog.dismiss();
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    super.onCancel(dialog);
    GuideTransferCallback listener = this.listener;
    if (listener != null) {
      listener.onConfirm();
    }

  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.popup_guide_tranfer, container, false);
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
            // tvTitle must exist in the layout though the binding does not keep it.
            if ((TextView) ViewBindings.findChildViewById(view, R.id.tvTitle) != null) {
              this.binding = new GuideTransferBinding((RelativeLayout) view, btnClose, btnManagerService, tvFirstMessage, tvSecondMessage);
              RelativeLayout root = this.requireBinding().root;
              return root;
            }
          }
        }
      }
    }

    // id names the first missing view, e.g. R.id.tvSecondMessage when the buttons and first
    // message were found.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Releases the view hierarchy; requireBinding throws until the next onCreateView.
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
    // Runs after onCreateView, so setupContent finds the binding set.
    this.setupContent();
  }

  /** The factory's newInstance, in the form Kotlin callers use. */
  public static GuideTransferDialog newInstance(String packageName) {
    return factory.newInstance(packageName);
  }

  public final void setListener(GuideTransferCallback onClickButton) {
    this.listener = onClickButton;
  }

  public static void handleConfirmClickStatic(GuideTransferDialog dialog, View v) {
    handleConfirmClick(dialog, v);
  }

  public static void handleCancelClickStatic(GuideTransferDialog dialog, View v) {
    handleCancelClick(dialog, v);
  }

  /**
   * Throws NullPointerException before onCreateView or after onDestroyView.
   */
  private GuideTransferBinding requireBinding() {
    GuideTransferBinding binding = this.binding;
    Objects.requireNonNull(binding);
    return binding;
  }

  public static final class GuideTransferDialogFactory {
    public final GuideTransferDialog newInstance(String packageName) {
      Bundle bundle = new Bundle();
      // This is the same argument key the purchase-success popup reads for its package name.
      bundle.putString("name_package", packageName);
      GuideTransferDialog dialog = new GuideTransferDialog();
      dialog.setArguments(bundle);
      return dialog;
    }

    private GuideTransferDialogFactory() {
    }
  }

  public interface GuideTransferCallback {
    void onCancel2();

    void onConfirm();
  }
}
