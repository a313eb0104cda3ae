/*
 * Shows a payment-due dialog that the user can leave only through its buttons: cancel and close
 * just dismiss it, while confirm dismisses it and then runs the callback given to setOnConfirm, if
 * any. Instances come from Companion.newInstance, and each button's click goes to a
 * BriveVelPaymentClickListener that receives this dialog and an index.
 */
package vn.fenmelio.velsaren.view.brivevel.payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

import app.brivevel.payment.BriveVelPaymentClickListener;

import app.util.ViewHelpers;
import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.milatro.R;

public final class PaymentDueDialog extends DialogFragment {
    public static final Companion Companion = new Companion(null);
    private Function0 onConfirm;

    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // Style 0 is DialogFragment.STYLE_NORMAL; only the theme overlay changes the look.
        setStyle(0, R.style.ThemeOverlay_MaterialComponents_Dialog_Alert);
    }

    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return layoutInflater.inflate(vn.fenmelio.velsaren.ai.R.layout.dialog_payment_due, viewGroup, false);
    }

    public void onViewCreated(final View view, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // With cancelable false, back presses and touches outside no longer dismiss the dialog.
        this.setCancelable(false);
        // Each listener gets this dialog plus a distinct index, 0, 1 or 2, one per button.
        view.findViewById(vn.fenmelio.velsaren.ai.R.id.btnOK).setOnClickListener(new BriveVelPaymentClickListener(this, 0));
        view.findViewById(vn.fenmelio.velsaren.ai.R.id.btnCancel).setOnClickListener(new BriveVelPaymentClickListener(this, 1));
        view.findViewById(vn.fenmelio.velsaren.ai.R.id.imvClose).setOnClickListener(new BriveVelPaymentClickListener(this, 2));
    }

    /**
     * Dismisses before invoking onConfirm, so the callback runs while the dialog is already
     * dismissing; when setOnConfirm was never called, or was given null, the dialog simply closes.
     */
    private static final void onConfirmClicked(final PaymentDueDialog dialog, final View view) {
        ViewHelpers.disableBriefly(view);
        dialog.dismiss();
        final Function0 action = dialog.onConfirm;
        if (action != null) {
            action.invoke();
        }
    }

    private static final void onCancelClicked(final PaymentDueDialog dialog, final View view) {
        dialog.dismiss();
    }

    private static final void onCloseClicked(final PaymentDueDialog dialog, final View view) {
        dialog.dismiss();
    }

    /**
     * These public statics forward to the private handlers so that code outside this class can
     * call them.
     */
    public static void closeClicked(final PaymentDueDialog dialog, final View view) {
        onCloseClicked(dialog, view);
    }

    public static void cancelClicked(final PaymentDueDialog dialog, final View view) {
        onCancelClicked(dialog, view);
    }

    public static void confirmClicked(final PaymentDueDialog dialog, final View view) {
        onConfirmClicked(dialog, view);
    }

    public static final class Companion {

        public final PaymentDueDialog newInstance() {
            final Bundle bundle = new Bundle();
            final PaymentDueDialog paymentGuideDialog = new PaymentDueDialog();
            paymentGuideDialog.setArguments(bundle);
            return paymentGuideDialog;
        }

        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }

    /**
     * The callback is held only in this field, not in the arguments bundle, so a dialog recreated
     * by the framework has no callback until this is called again.
     */
    public final void setOnConfirm(final Function0 onConfirm) {
        this.onConfirm = onConfirm;
    }
}
