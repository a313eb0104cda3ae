/*
 * Shows a dialog that back presses and outside touches cannot close; its close button runs an
 * optional caller-supplied action and then dismisses the dialog. The button is wired in
 * onViewCreated through a SelectClickListener holding this dialog. Without setListener the button
 * only dismisses.
 */
package vn.fenmelio.velsaren.view.retail.shopping_cart.book_order_product;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import app.ui.dialog.BaseDialogFragment;
import app.util.Intrinsics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

import selection.SelectClickListener;

import vn.fenmelio.velsaren.ai.R;

public final class OrderSuccessDialog extends BaseDialogFragment {

    public static final Companion Companion = new Companion(null);
    /**
     * Optional; while null the close button just dismisses.
     */
    private Function0 listener;

    /** The close button (selection.SelectClickListener 10). */
    public static void onCloseClick(OrderSuccessDialog dialog, View view) {
        handleClose(dialog, view);
    }

    /**
     * Runs the action first, while the dialog is still shown, and dismisses afterwards.
     */
    private static final void handleClose(OrderSuccessDialog this$0, View it) {
        Intrinsics.checkParameterNotNull(this$0, "this$0");
        Function0 confirmAction = this$0.listener;
        if (confirmAction != null) {
            confirmAction.invoke();
        }
        this$0.dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
        Intrinsics.checkParameterNotNull(paramLayoutInflater, "inflater");
        // Leaves the close button as the only way out of the dialog.
        setCancelable(false);
        return paramLayoutInflater.inflate(R.layout.dialog_success_order_product, paramViewGroup, false);
    }

    @Override
    public void onResume() {
        Window window;
        super.onResume();
        Dialog dialog = getDialog();
        if (dialog != null && (window = dialog.getWindow()) != null) {
            // Sets the window background from a framework resource each time the dialog resumes;
            // skipped when there is no dialog or window.
            window.setBackgroundDrawableResource(17170445);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterNotNull(view, "view");
        super.onViewCreated(view, bundle);
        initView();
        // Wires btnClose after super.onViewCreated; if the layout lacks that id, findViewById
        // returns null and setOnClickListener throws.
        bindCloseButton(view);
    }

    private final void initView() {
    }

    // Entry point used by the close button's click listener.
    public static void dispatchClose(OrderSuccessDialog dialog, View view) {
        handleClose(dialog, view);
    }

    private final void bindCloseButton(View view) {
        view.findViewById(R.id.btnClose).setOnClickListener(
                new SelectClickListener(10, this)
        );
    }

    public final void setListener(Function0 listener) {
        // A null listener is rejected; a later call replaces the earlier one.
        Intrinsics.checkParameterNotNull(listener, "listener");
        this.listener = listener;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final OrderSuccessDialog newInstance() {
            // Returns a dialog with no arguments; the action must be given separately through
            // setListener.
            return new OrderSuccessDialog();
        }
    }
}
