/*
 * Shows a booking-success pop-up that cannot be cancelled and reports the user's choice through a
 * Function1 callback. onCreateView inflates the layout and builds the binding. onViewCreated then
 * attaches DialogClickListener instances to the close icon and the detail button, which route back
 * to the static handlers, and these invoke the listener with CloseDialog or GoToDetail.
 * setListener must be called before either button is tapped, or the handler throws an
 * uninitialized-property exception. onStart sizes the window and makes the dialog non-cancelable.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import app.ui.dialog.BaseDialogFragment;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function1;

import app.util.ViewHelpers;
import kotlin.jvm.internal.Intrinsics;

import binding.SuccessBookingGroupHealthCheckPopUpBinding;

import vn.fenmelio.velsaren.ai.R;

public final class SuccessBookingDialog extends BaseDialogFragment {
    private Function1 listener;
    private SuccessBookingGroupHealthCheckPopUpBinding binding;

    private static final void handleCloseClick(SuccessBookingDialog dialog, View it) {
        ViewHelpers.disableBriefly(it);
        Function1 function1 = dialog.listener;
        if (function1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listener");
            throw null;
        }
        function1.invoke(DialogAction.CloseDialog);
    }

    private static final void handleDetailClick(SuccessBookingDialog dialog, View it) {
        ViewHelpers.disableBriefly(it);
        Function1 function1 = dialog.listener;
        if (function1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listener");
            throw null;
        }
        function1.invoke(DialogAction.GoToDetail);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View viewInflate = inflater.inflate(R.layout.success_booking_group_health_check_pop_up, container, false);
        // i tracks the ID currently being checked, so that if a lookup fails the error below names
        // the missing view.
        int i = R.id.btnViewDetail;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(viewInflate, R.id.btnViewDetail);
        if (materialButton != null) {
            i = R.id.icCloseDialog;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.icCloseDialog);
            if (imageView != null) {
                i = R.id.txtContentDialog;
                // The two text views are only checked for presence; the binding keeps just the
                // root, the button and the close icon.
                if ((TextView) ViewBindings.findChildViewById(viewInflate, R.id.txtContentDialog) != null) {
                    i = R.id.txtTitleDialog;
                    if ((TextView) ViewBindings.findChildViewById(viewInflate, R.id.txtTitleDialog) != null) {
                        SuccessBookingGroupHealthCheckPopUpBinding successBookingGroupHealthCheckPopUpBinding = new SuccessBookingGroupHealthCheckPopUpBinding((ConstraintLayout) viewInflate, materialButton, imageView);
                        this.binding = successBookingGroupHealthCheckPopUpBinding;
                        ConstraintLayout constraintLayout = successBookingGroupHealthCheckPopUpBinding.rootView;
                        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
                        return constraintLayout;
                    }
                }
            }
        }
        // Reached when any required child is missing; getResourceName turns the failing ID into
        // its resource name for the message.
        String missingId = viewInflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the dialog is full width and as tall
            // as its content.
            dialog.getWindow().setLayout(-1, -2);
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null && dialog2.getWindow() != null) {
            // A transparent window background removes the default dialog background behind the
            // layout.
            dialog2.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        Dialog dialog3 = getDialog();
        if (dialog3 == null) {
            return;
        }
        // Not cancelable, so the back button and taps outside the dialog do not dismiss it.
        dialog3.setCancelable(false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        SuccessBookingGroupHealthCheckPopUpBinding successBookingGroupHealthCheckPopUpBinding = this.binding;
        // binding is set in onCreateView, which the fragment lifecycle runs before onViewCreated.
        if (successBookingGroupHealthCheckPopUpBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Action 0 is the close icon and 1 is the detail button, matching the switch in
        // DialogClickListener.
        successBookingGroupHealthCheckPopUpBinding.icCloseDialog.setOnClickListener(new DialogClickListener(this, 0));
        successBookingGroupHealthCheckPopUpBinding.btnViewDetail.setOnClickListener(new DialogClickListener(this, 1));
    }

    public final void setListener(Function1 callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.listener = callback;
    }

    /**
     * Static entry points called by DialogClickListener; they forward to the private handlers.
     */
    public static void onDetailClicked(SuccessBookingDialog dialog, View it) {
        handleDetailClick(dialog, it);
    }

    public static void onCloseClicked(SuccessBookingDialog dialog, View it) {
        handleCloseClick(dialog, it);
    }
}
