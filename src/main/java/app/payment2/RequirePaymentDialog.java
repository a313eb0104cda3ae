/*
 * Shows a payment prompt as a dialog fragment with a close button and a payment button. Once the
 * view exists, bindButtons gives each button a DialogClickListener with code 0 or 1. That listener
 * calls the static onCloseClicked or onPaymentClicked, which pass on to the private handlers. Both
 * paths dismiss the dialog; the payment path then opens the service transfer through the listener
 * given to setListener, if there is one.
 */
package app.payment2;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.payment5.ServiceTransferOpener;

import app.ui.dialog.BaseDialogFragment;

import vn.fenmelio.velsaren.ai.R;

public final class RequirePaymentDialog extends BaseDialogFragment {
    private Listener listener;

    public interface Listener {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_require_payment, container, false);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        Dialog dialog = getDialog();
        // getDialog and its window can both be null, for example when the fragment is not shown as
        // a dialog, and the background is then left unchanged.
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindButtons(view);
    }

    private void bindButtons(View view) {
        view.findViewById(R.id.btnClose).setOnClickListener(new DialogClickListener(this, 0));
        view.findViewById(R.id.btnPayment).setOnClickListener(new DialogClickListener(this, 1));
    }

    public static void onCloseClicked(RequirePaymentDialog dialog, View v) {
        dialog.dismissDialog(v);
    }

    public static void onPaymentClicked(RequirePaymentDialog dialog, View v) {
        dialog.confirmPayment(v);
    }

    private void dismissDialog(View v) {
        dismiss();
    }

    private void confirmPayment(View v) {
        dismiss();
        // A non-null listener must also implement ServiceTransferOpener, or the cast below throws
        // ClassCastException after the dialog has already been dismissed.
        if (listener != null) {
            ((ServiceTransferOpener) listener).openServiceTransfer();
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
