/*
 * Shows a confirmation dialog for a pharmacy order notification that arrives through its
 * arguments. newInstance stores the NotificationData under the "id" key. addObserver reads it back
 * in onViewCreated and gets the view model, so neither field is set before the view exists. A
 * confirm click asks the view model to load the order request whose id the notification carries.
 * handleOrderResult then dismisses the dialog and routes by the order's status, and the static
 * forward methods expose the private handlers outside the class.
 */
package app.pharmacy.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.util.Objects;

import app.pharmacy2.HistoryOrderRequestViewModel;
import app.ui.dialog.BaseDialogFragment;
import app.ui.listeners.ActivityLiveDataObserver;
import chat.LiveDataObserver;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.util.ViewHelpers;
import kotlin.jvm.internal.Intrinsics;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.NotificationData;
import vn.fenmelio.velsaren.view.pharmacy.history.DetailPrescriptionActivity;
import vn.fenmelio.velsaren.view.pharmacy.model.OrderRequest;
import vn.fenmelio.velsaren.view.pharmacy.v2.PharmacyBookingActivity;

public final class ConfirmBookingDialog extends BaseDialogFragment {

    public static final Companion2 Companion = new Companion2(null);
    private NotificationData notification;
    private HistoryOrderRequestViewModel orderViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The dialog cannot be closed by back press or an outside touch, so closing depends on the
        // bound buttons or handleOrderResult.
        setCancelable(false);
        return inflater.inflate(R.layout.dialog_confirm_pharmacy_booking, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        Dialog dialog = getDialog();
        Window window;
        // Either the dialog or its window may be null here, and then the styling is skipped.
        if (dialog == null || (window = dialog.getWindow()) == null) {
            return;
        }
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindCloseButtons(view);
        // This runs after super so that getViewLifecycleOwner is available to the observers.
        addObserver();
    }

    private final void addObserver() {
        Bundle arguments = getArguments();
        // If the arguments or the key are missing, notification stays null. Confirm clicks then do
        // nothing, and the booking screen is started with a null address id.
        this.notification = arguments != null ? (NotificationData) arguments.getParcelable("id") : null;
        // The view model is scoped to this fragment, so it lives as long as the fragment does.
        this.orderViewModel = (HistoryOrderRequestViewModel) new ViewModelProvider(this).get(HistoryOrderRequestViewModel.class);
        HistoryOrderRequestViewModel historyOrderRequestViewModel = this.orderViewModel;
        historyOrderRequestViewModel.getLoading().observe(getViewLifecycleOwner(), new ActivityLiveDataObserver(6));
        // Both observers are tied to the view lifecycle, so they stop delivering once the view is
        // destroyed.
        historyOrderRequestViewModel.getOrderRequestLive().observe(getViewLifecycleOwner(), new LiveDataObserver(13, this));
    }

    private final void bindCloseButtons(View view) {
        view.findViewById(R.id.btnClose).setOnClickListener(new OrderDialogClickDispatcher(this, 0));
        view.findViewById(R.id.btnCloseDialog).setOnClickListener(new OrderDialogClickDispatcher(this, 1));
    }

    private static final void dismissOnClick(ConfirmBookingDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * The dialog is dismissed first, then the status picks the target. "AppPending" opens the
     * booking screen with the notification's customer address id, and "Assigned" opens nothing.
     * Any other status, including null, opens the prescription detail screen.
     */
    private static final void handleOrderResult(ConfirmBookingDialog dialog, OrderRequest orderRequest) {
        dialog.dismiss();
        if (Objects.equals(orderRequest.getStatus(), "AppPending")) {
            Context context = dialog.requireContext();
            NotificationData notification = dialog.notification;
            // mask 16: the fifth argument takes its default
            PharmacyBookingActivity.Companion.start$default(PharmacyBookingActivity.Companion, context, orderRequest,
                    notification != null ? notification.getCustomerAddressId() : null, true, false, 16, null);
        } else if (!Objects.equals(orderRequest.getStatus(), "Assigned")) {
            Context context = dialog.requireContext();
            // mask 4: the third argument takes its default
            DetailPrescriptionActivity.Companion.start$default(DetailPrescriptionActivity.Companion, context,
                    orderRequest, false, 4, null);
        }
    }

    /**
     * Hides the keyboard, then requests the order named by the notification. A null notification
     * or a null id makes the click a no-op.
     */
    private static final void onConfirmClicked(ConfirmBookingDialog dialog, View view) {
        ViewHelpers.hideKeyboard(view);
        NotificationData notification = dialog.notification;
        if (notification != null) {
            Number orderRequestId = notification.getOrderRequestId();
            if (orderRequestId != null) {
                // intValue narrows whatever Number type the id has, for example 7L becomes 7.
                int intValue = orderRequestId.intValue();
                dialog.orderViewModel.loadOrderRequest(intValue);
            }
        }
    }

    // the loading state is ignored by this dialog
    private static final void handleLoading(Boolean bool) {
    }

    public static final class Companion2 {

        private Companion2() {
        }

        /**
         * This public constructor builds the Companion field, and the marker argument is ignored.
         */
        public Companion2(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * The notification is packed as a parcelable under "id", the same key addObserver reads
         * back.
         */
        public final ConfirmBookingDialog newInstance(NotificationData notificationData) {
            new StringBuilder("NOTI dialog: ").append(notificationData);
            ConfirmBookingDialog dialog = new ConfirmBookingDialog();
            Bundle bundle = new Bundle();
            bundle.putParcelable("id", notificationData);
            dialog.setArguments(bundle);
            return dialog;
        }
    }
    public static void forwardLoading(Boolean bool) {
        handleLoading(bool);
    }

    public static void forwardOrderResult(ConfirmBookingDialog dialog, OrderRequest orderRequest) {
        handleOrderResult(dialog, orderRequest);
    }

    public static void forwardConfirmClick(ConfirmBookingDialog dialog, View view) {
        onConfirmClicked(dialog, view);
    }

    public static void forwardDismissClick(ConfirmBookingDialog dialog, View view) {
        dismissOnClick(dialog, view);
    }

}
