/*
 * A view-based dialog inflated from dialog_momo_payment. Each of its two buttons gets a
 * DialogClickListener built with this dialog and an index: 0 for the change-method button and 1
 * for continue. The listener field, set through setListener, holds the MomoPaymentListener whose
 * two methods name the two answers.
 */
package app.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.dialog.BaseDialogFragment;

import vn.fenmelio.velsaren.ai.R;

/**
 * Asked when a Momo payment came back unfinished: change the payment method, or go on paying.
 * Either answer then closes the dialog (DialogClickListener 0 / 1).
 */
public final class MomoPaymentDialog extends BaseDialogFragment {
    public MomoPaymentListener listener;

    public final MomoPaymentListener getListener() {
        return listener;
    }

    public final void setListener(MomoPaymentListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_momo_payment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both ids must exist in the layout, or findViewById returns null and this call throws.
        view.findViewById(R.id.btnChangeMethod).setOnClickListener(new DialogClickListener(this, 0));
        view.findViewById(R.id.btnContinue).setOnClickListener(new DialogClickListener(this, 1));
    }
}
