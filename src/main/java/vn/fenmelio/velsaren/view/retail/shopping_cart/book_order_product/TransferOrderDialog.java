/*
 * Shows a dialog that back presses and outside touches cannot close, with a close button and a
 * hotline button, both wired to ShoppingCartClickListener with this dialog and a distinct integer
 * code. The cancel path calls onCancel(false) and dismisses. The confirm path only calls onConfirm
 * and leaves the dialog open. Callbacks come from setListener; without it, cancel still dismisses
 * and confirm does nothing.
 */
package vn.fenmelio.velsaren.view.retail.shopping_cart.book_order_product;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import app.retail.booking.ShoppingCartClickListener;

import app.ui.dialog.BaseDialogFragment;
import app.util.Intrinsics;

import vn.fenmelio.velsaren.ai.R;

public final class TransferOrderDialog extends BaseDialogFragment {
    /**
     * Null until setListener is called; each handler checks it before use.
     */
    private TransferOrderListener listener;

    private final void setupButtons(View view) {
        Button btnClose = (Button) view.findViewById(R.id.btnClose);
        // Both buttons use the same listener class and are told apart only by the integer code
        // passed here.
        btnClose.setOnClickListener(new ShoppingCartClickListener(this, 0));
        Button btnHotline = (Button) view.findViewById(R.id.btnHotline);
        btnHotline.setOnClickListener(new ShoppingCartClickListener(this, 1));
    }

    /**
     * Notifies the listener before dismissing, so the callback runs while the dialog is still
     * attached.
     */
    private final static void handleCancel(TransferOrderDialog this$0, View it) {
        Intrinsics.checkParameterNotNull(this$0, "this$0");
        TransferOrderListener transferOrderListener = this$0.listener;
        if (transferOrderListener != null) {
            transferOrderListener.onCancel(false);
        }
        this$0.dismiss();
    }

    /**
     * Does not dismiss, so the dialog stays shown after confirm unless the listener closes it.
     */
    private final static void handleConfirm(TransferOrderDialog this$0, View it) {
        Intrinsics.checkParameterNotNull(this$0, "this$0");
        TransferOrderListener transferOrderListener = this$0.listener;
        if (transferOrderListener != null) {
            transferOrderListener.onConfirm();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Intrinsics.checkParameterNotNull(inflater, "inflater");
        // Leaves the two buttons as the only controls that act on the dialog.
        setCancelable(false);
        return inflater.inflate(R.layout.dialog_tranfer_order_product,
                container, false);
    }

    @Override
    public void onResume() {
        Window window;
        super.onResume();
        Dialog dialog = getDialog();
        // Sets the window background each time the dialog resumes; skipped when there is no dialog
        // or window.
        if (dialog != null && (window = dialog.getWindow()) != null) {
            window.setBackgroundDrawableResource(17170445);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterNotNull(view, "view");
        super.onViewCreated(view, bundle);
        setupButtons(view);
    }

    public final void setListener(TransferOrderListener listener) {
        // The null check reports the parameter as "onclick"; a later call replaces the listener.
        Intrinsics.checkParameterNotNull(listener, "onclick");
        this.listener = listener;
    }

    // Entry points used by the buttons' click listeners.
    public static void dispatchConfirm(TransferOrderDialog dialog, View view) {
        handleConfirm(dialog, view);
    }

    public static void dispatchCancel(TransferOrderDialog dialog, View view) {
        handleCancel(dialog, view);
    }

    public interface TransferOrderListener {
        /**
         * This dialog always passes false here.
         */
        void onCancel(boolean cancelled);
        void onConfirm();
    }
}
