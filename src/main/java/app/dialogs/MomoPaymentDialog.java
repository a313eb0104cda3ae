package app.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.dialog.BaseDialogFragment;

import vn.fenmelio.velsaren.ai.R;

/**
 * Asked when a Momo payment came back unfinished: change the payment method, or go on paying.
 * Either answer closes the dialog first.
 */
public final class MomoPaymentDialog extends BaseDialogFragment {
    private MomoPaymentListener listener;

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
        view.findViewById(R.id.btnChangeMethod).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onMomoConfirmed();
            }
        });
        view.findViewById(R.id.btnContinue).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onPaymentConfirmed();
            }
        });
    }
}
