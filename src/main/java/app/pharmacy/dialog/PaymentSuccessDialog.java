/*
 * Shows a payment-success popup with two choices, close and view order, each reported through an
 * optional listener. onCreateView only inflates the layout; onStart, which runs once the dialog
 * window exists, stretches the window to full width and content height, makes the dialog
 * non-cancelable and clears the window background. onViewCreated attaches one ButtonClickListener
 * per button, index 0 for close and 1 for view order, and those call back into the package-private
 * handlers here. Each handler notifies the listener before dismissing.
 */
package app.pharmacy.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import app.ui.dialog.BaseDialogFragment;
import app.util.Intrinsics;

import kotlin.jvm.internal.DefaultConstructorMarker;

import vn.fenmelio.velsaren.ai.R;

public final class PaymentSuccessDialog extends BaseDialogFragment {

    public static final Companion Companion = new Companion(null);

    public interface PaymentSuccessListener {
        void onClose();
        void onViewOrder();
    }

    private PaymentSuccessListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterNotNull(inflater, "inflater");
        return inflater.inflate(R.layout.popup_pyament_pharmacy_success, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Full screen width, with the height following the content.
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            // Cancelability is set on the Dialog itself each time the fragment starts, so back
            // presses and outside taps do not close it.
            dialog2.setCancelable(false);
        }
        Dialog dialog3 = getDialog();
        if (dialog3 != null) {
            Window window = dialog3.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);

        view.findViewById(R.id.btnClose).setOnClickListener(new ButtonClickListener(this, 0));

        view.findViewById(R.id.btnLookOrder).setOnClickListener(new ButtonClickListener(this, 1));
    }

    void onCloseClicked(View view) {
        PaymentSuccessListener listener1 = listener;
        // The listener is called before dismiss, the reverse of the booking dialogs in this
        // package; with no listener the click only dismisses.
        if (listener1 != null) {
            listener1.onClose();
        }
        dismiss();
    }

    void onLookOrderClicked(View view) {
        PaymentSuccessListener listener1 = listener;
        if (listener1 != null) {
            listener1.onViewOrder();
        }
        dismiss();
    }

    public final void setListener(PaymentSuccessListener onClickButton) {
        Intrinsics.checkParameterNotNull(onClickButton, "onClickButton");
        this.listener = onClickButton;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }
}
