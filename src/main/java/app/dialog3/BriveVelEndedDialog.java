/*
 * Shows a dialog with a short message built around a single name, with the name drawn in a
 * highlighted color. The factory stores the name in the fragment arguments under "doctor".
 * onCreateView inflates the layout and builds a binding, and fails fast if a required child view
 * is absent. onViewCreated reads the name back, fills the first message and attaches one shared
 * listener class to the button and the close icon. The binding is cleared in onDestroyView, so it
 * is only usable between view creation and view destruction.
 */
package app.dialog3;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import androidx.core.content.ContextCompat;
import app.core.SpanStyles;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.ui.dialog.BaseDialogFragment;
import app.util.Intrinsics;
import androidx.viewbinding.ViewBindings;
import binding.BriveVelEndedBinding;
import text.span.RichTextBuilder;

import vn.fenmelio.milatro.R;

public final class BriveVelEndedDialog extends BaseDialogFragment {

    /**
     * Single factory instance; callers create dialogs through Companion.newInstance rather than
     * the constructor.
     */
    public static final Factory Companion = new Factory(null);
    private BriveVelEndedBinding binding;
    /**
     * Optional action for the button; it stays null until setOnConfirmCallback is called, and
     * while null the button only dismisses.
     */
    private Function0 onConfirm;

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Passes the name through the arguments Bundle, which the framework keeps when it
         * recreates the fragment with its no-argument constructor. A null name is rejected by the
         * check.
         */
        public final BriveVelEndedDialog newInstance(String doctor) {
            Intrinsics.checkParameterNotNull(doctor, "doctor");
            Bundle args = new Bundle();
            args.putString("doctor", doctor);
            BriveVelEndedDialog dialog = new BriveVelEndedDialog();
            dialog.setArguments(args);
            return dialog;
        }
    }

    /**
     * Builds three pieces in order: fixed text, then the name with a foreground color span, then
     * fixed text. Only the name is colored. The color is resolved through requireContext, so this
     * must run while the fragment is attached. The builder itself is returned as the Spannable. An
     * empty name leaves just the two fixed pieces.
     */
    private final Spannable buildMessage(String doctor) {
        RichTextBuilder messageBuilder = new RichTextBuilder();
        messageBuilder.appendText("Dịch vụ giữa bạn với ");
        messageBuilder.appendWithSpans(doctor, SpanStyles.foregroundColor(ContextCompat.getColor(requireContext(), R.color.blue)));
        messageBuilder.appendText(" đã kết thúc.");
        return messageBuilder;
    }

    /**
     * The callback runs before dismiss, so it executes while the dialog is still showing.
     */
    private static final void invokeCallbackAndDismiss(BriveVelEndedDialog briveVelEndedDialog, View view) {
        Intrinsics.checkParameterNotNull(briveVelEndedDialog, "this$0");
        Function0 confirmAction = briveVelEndedDialog.onConfirm;
        if (confirmAction != null) {
            confirmAction.invoke();
        }
        briveVelEndedDialog.dismiss();
    }

    private static final void dismissDialogClick(BriveVelEndedDialog briveVelEndedDialog, View view) {
        Intrinsics.checkParameterNotNull(briveVelEndedDialog, "this$0");
        briveVelEndedDialog.dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterNotNull(inflater, "inflater");
        View view = inflater.inflate(vn.fenmelio.velsaren.ai.R.layout.dialog_instant_call_service_ended, container, false);
        int missingId = vn.fenmelio.velsaren.ai.R.id.btnClose;
        MaterialButton btnClose = (MaterialButton) ViewBindings.findChildViewById(view, vn.fenmelio.velsaren.ai.R.id.btnClose);
        if (btnClose != null) {
            missingId = vn.fenmelio.velsaren.ai.R.id.imvClose;
            ImageView imvClose = (ImageView) ViewBindings.findChildViewById(view, vn.fenmelio.velsaren.ai.R.id.imvClose);
            if (imvClose != null) {
                missingId = vn.fenmelio.velsaren.ai.R.id.tvFirstMessage;
                TextView tvFirstMessage = (TextView) ViewBindings.findChildViewById(view, vn.fenmelio.velsaren.ai.R.id.tvFirstMessage);
                if (tvFirstMessage != null) {
                    missingId = vn.fenmelio.velsaren.ai.R.id.tvSecondMessage;
                    if ((TextView) ViewBindings.findChildViewById(view, vn.fenmelio.velsaren.ai.R.id.tvSecondMessage) != null) {
                        missingId = vn.fenmelio.velsaren.ai.R.id.tvTitle;
                        if ((TextView) ViewBindings.findChildViewById(view, vn.fenmelio.velsaren.ai.R.id.tvTitle) != null) {
                            RelativeLayout layout = (RelativeLayout) view;
                            binding = new BriveVelEndedBinding(layout, btnClose, imvClose, tvFirstMessage);
                            return layout;
                        }
                    }
                }
            }
        }
        // Turns the numeric id into its resource name so the error message is readable.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding once the view is gone; onViewCreated null-checks it before each use.
        binding = null;
    }

    @Override
    public void onStart() {
        Window window;
        Window window2;
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && (window2 = dialog.getWindow()) != null) {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the window spans the full width and
            // sizes its height to the content.
            window2.setLayout(-1, -2);
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null && (window = dialog2.getWindow()) != null) {
            // A transparent window background leaves only the inflated layout's own background
            // visible.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        setCancelable(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        BriveVelEndedBinding binding = this.binding;
        TextView textView = binding != null ? binding.tvFirstMessage : null;
        if (textView != null) {
            Bundle arguments = getArguments();
            String doctor = arguments != null ? arguments.getString("doctor") : null;
            // If the arguments or the key are missing, an empty name is used and the message shows
            // only the fixed text.
            if (doctor == null) {
                doctor = "";
            }
            textView.setText(buildMessage(doctor));
        }
        View closeButton;
        View closeIcon;
        // Kind 0 on the button runs the callback and then dismisses. Kind 1 on the close icon only
        // dismisses.
        if (binding != null && (closeButton = binding.btnClose) != null) {
            closeButton.setOnClickListener(new EndedDialogClickListener(this, 0));
        }
        if (binding != null && (closeIcon = binding.imvClose) != null) {
            closeIcon.setOnClickListener(new EndedDialogClickListener(this, 1));
        }
    }

    public final void setOnConfirmCallback(Function0 callback) {
        Intrinsics.checkParameterNotNull(callback, "callback");
        this.onConfirm = callback;
    }

    /**
     * Public bridges that let EndedDialogClickListener reach the private click handlers.
     */
    public static void handleConfirmClick(BriveVelEndedDialog briveVelEndedDialog, View view) {
        invokeCallbackAndDismiss(briveVelEndedDialog, view);
    }

    public static void handleDismissClick(BriveVelEndedDialog briveVelEndedDialog, View view) {
        dismissDialogClick(briveVelEndedDialog, view);
    }
}
