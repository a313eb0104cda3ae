/*
 * Shows a confirmation dialog from three strings (customer, doctor, clinic) that Factory.create
 * stores in the fragment arguments and onViewCreated reads back into one formatted message. Cancel
 * dismisses the dialog through a ClickDispatcher of kind 0. Confirm goes through kind 1 to the
 * listener given to setConfirmListener, which must be set before the click for anything to happen.
 * Confirm does not dismiss the dialog itself; the caller's listener decides that.
 */
package app.prescription3;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import app.attrs.ToastUtils;
import app.ui.dialog.BaseDialogFragment;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;

import vn.fenmelio.velsaren.ai.R;

public final class NewPrescriptionDialog extends BaseDialogFragment {
    public static final Factory factory = new Factory(null);
    private View.OnClickListener confirmListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment adds the returned view to its container
        // itself.
        return inflater.inflate(R.layout.dialog_new_prescription, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Color 0 is fully transparent, so nothing but the inflated layout's own drawing
                // shows around the content.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        String customer = "";
        // Each key falls back to an empty string, whether the key is missing or the whole
        // arguments bundle is null, so the message never receives null.
        String customerName = arguments != null ? arguments.getString("customer", customer) : null;
        if (customerName == null) {
            customerName = customer;
        }
        Bundle arguments2 = getArguments();
        String doctor = arguments2 != null ? arguments2.getString("doctor", customer) : null;
        if (doctor == null) {
            doctor = customer;
        }
        Bundle arguments3 = getArguments();
        String clinic = arguments3 != null ? arguments3.getString("clinic", customer) : null;
        if (clinic == null) {
            clinic = customer;
        }
        TextView messageText = view.findViewById(R.id.tvMessage);
        // Values are passed in the order customer, doctor, clinic, the same order Factory.create
        // receives them.
        messageText.setText(getString(R.string.new_prescription_message, customerName, doctor, clinic));
        view.findViewById(R.id.btnCancel).setOnClickListener(new ClickDispatcher(this, 0));
        view.findViewById(R.id.btnOK).setOnClickListener(new ClickDispatcher(this, 1));
    }

    private static final void dispatchCancel(NewPrescriptionDialog this$0, View it) {
        this$0.dismiss();
    }

    private static final void dispatchConfirm(NewPrescriptionDialog this$0, View it) {
        // A null listener turns the confirm click into a no-op, and the dialog stays open.
        View.OnClickListener listener = this$0.confirmListener;
        if (listener != null) {
            listener.onClick(it);
        }
    }

    public final void setConfirmListener(View.OnClickListener listener) {
        this.confirmListener = listener;
    }

    public static void handleConfirm(NewPrescriptionDialog dialog, View view) {
        dispatchConfirm(dialog, view);
    }

    public static void handleCancel(NewPrescriptionDialog dialog, View view) {
        dispatchCancel(dialog, view);
    }

    public static final class Factory {
        private Factory() {
        }

        /**
         * Keys must stay in step with those read in onViewCreated, or that field shows as empty.
         */
        public final NewPrescriptionDialog create(String customer, String doctor, String clinic) {
            Bundle bundle = ToastUtils.bundleOf(new Pair("customer", customer), new Pair("doctor", doctor), new Pair("clinic", clinic));
            NewPrescriptionDialog dialog = new NewPrescriptionDialog();
            dialog.setArguments(bundle);
            return dialog;
        }

        /**
         * The marker argument is ignored; the static factory field is built with null.
         */
        public Factory(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
