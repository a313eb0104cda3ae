/*
 * Dialog fragment for the deposit success popup. In onStart it is stretched to full width and
 * given a transparent window background. bindCloseButtons gives each of its two close views a
 * PopupClickListener, index 0 and index 1. Those listeners call back into static helpers here, and
 * both helpers call dismiss, so either view closes the dialog. The Companion object has no
 * members.
 */
package app.view.deposit;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import app.ui.dialog.BaseDialogFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.ai.R;

public final class DepositSuccessDialog extends BaseDialogFragment {

    public static final Companion Companion = new Companion(null);

    private final void bindCloseButtons(View view) {
        // findViewById is used without a null check, so the layout must contain both IDs or
        // setOnClickListener throws a NullPointerException.
        view.findViewById(R.id.llBtnCLose).setOnClickListener(new PopupClickListener(this, 0));
        view.findViewById(R.id.btnClose).setOnClickListener(new PopupClickListener(this, 1));
    }

    /**
     * Both dismiss helpers do the same thing; the clicked view is not used.
     */
    private static final void dismissFromBackButton(DepositSuccessDialog successDialog, View view) {
        Intrinsics.checkNotNullParameter(successDialog, "this$0");
        successDialog.dismiss();
    }

    private static final void dismissFromCloseButton(DepositSuccessDialog successDialog, View view) {
        Intrinsics.checkNotNullParameter(successDialog, "this$0");
        successDialog.dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.popup_deposit_success, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog can return null and so can getWindow, so each is checked before the window is
        // changed.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // -1 is MATCH_PARENT for the width and -2 is WRAP_CONTENT for the height.
                window.setLayout(-1, -2);
            }
        }
        Dialog backgroundDialog = getDialog();
        if (backgroundDialog != null) {
            Window window = backgroundDialog.getWindow();
            if (window != null) {
                // A transparent window background means only the popup layout's own background is
                // drawn.
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        bindCloseButtons(view);
    }

    public static void onCloseButtonClick(DepositSuccessDialog dialog, View view) {
        dismissFromCloseButton(dialog, view);
    }

    public static void onBackButtonClick(DepositSuccessDialog dialog, View view) {
        dismissFromBackButton(dialog, view);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Takes a DefaultConstructorMarker; the static Companion field calls it with null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
