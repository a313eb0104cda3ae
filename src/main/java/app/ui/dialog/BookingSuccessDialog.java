/*
 * Shows a booking confirmation as a dialog that back presses and outside touches cannot close.
 * Factory.newInstance stores the order in the arguments under "SO". onViewCreated reads it back,
 * writes the name, time and date into one text with the name colored, and binds the two buttons.
 * Either button dismisses the dialog first and then reports to the Callback given to setListener,
 * if one was set.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.enums.AppScreen;
import app.event.EventOrderSuccess;
import androidx.core.content.ContextCompat;
import kotlin.text.StringsKt;

import vn.fenmelio.velsaren.ai.R;

/**
 * Hiển thị thông tin đơn hàng khi đăng kí lịch hẹn
 */

public final class BookingSuccessDialog extends BaseDialogFragment {
    public static final Factory factory = new Factory();
    private Callback listener;
    private EventOrderSuccess order;

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        this.setCancelable(false);
        return inflater.inflate(R.layout.dialog_success_booking_take_example, container, false);
    }


    @Override
    public void onResume() {
        super.onResume();
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Clears the window's default background so only the inflated layout is drawn.
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
        }

    }

    @Override
    public void onViewCreated(
            @NonNull View view,
            Bundle savedInstanceState
    ) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = this.getArguments();
        // Reads back the Parcelable that Factory.newInstance stored under "SO"; with no arguments
        // the order is null.
        this.order = arguments != null ? (EventOrderSuccess) arguments.getParcelable("SO") : null;
        this.showTimeUse(view);
        this.bindButtons(view);
    }

    private final void showTimeUse(View rootview) {
        // hiển thị thông tin cuộc hẹn vào
        EventOrderSuccess eventOrder = this.order;
        String customerName = eventOrder != null ? eventOrder.customerName : null;
        String hospOrSection = "v\u00e0o l\u00fac ";
        EventOrderSuccess timeOrder = this.order;
        String time;
        if (timeOrder != null && timeOrder.appointmentTime != null) {
            String[] separators = new String[]{"\u2022"};
            // appointmentTime must contain a bullet, or get(1) throws. The part between the first
            // and second bullet is kept untrimmed, so "Mon•09:00" gives "09:00" and "Mon • 09:00"
            // gives " 09:00".
            time = (String) StringsKt.split(timeOrder.appointmentTime, separators, false, 0).get(1);
        } else {
            time = null;
        }

        // The time is wrapped in a fixed prefix and a fixed suffix, and the start date is then
        // appended to form timeText.
        time = hospOrSection + time + " ng\u00e0y ";
        EventOrderSuccess eventOrderSuccess = this.order;
        String date = eventOrderSuccess != null ? eventOrderSuccess.startDate : null;
        String timeText = time + date;
        String fullMessage = customerName + " " + timeText;
        SpannableString spannableString = new SpannableString(fullMessage);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(
                this.requireContext(),
                R.color.color_3270bc
        ));
        // The color covers everything before timeText, which is the customer name and the one
        // space after it: for the name "An" the span runs from 0 to 3. Flag 33 is
        // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
        spannableString.setSpan(colorSpan, 0, spannableString.length() - timeText.length(), 33);
        TextView textView = rootview.findViewById(R.id.tvTimeUse);
        textView.setText(spannableString);
    }

    /**
     * Index 0 marks the detail button and 1 the close button; BookingDialogClickListener maps them
     * back to the two handlers.
     */
    private final void bindButtons(View rootview) {
        View btnDetail = rootview.findViewById(R.id.btnDetail);
        btnDetail.setOnClickListener(new BookingDialogClickListener(this, 0));
        View btnClose = rootview.findViewById(R.id.btnClose);
        btnClose.setOnClickListener(new BookingDialogClickListener(this, 1));
    }

    /**
     * Dismisses before the callback, then hands the listener the order read from the arguments,
     * which may be null.
     */
    private static final void onDetailClick(BookingSuccessDialog dialog, View view) {
        dialog.dismiss();
        if (dialog.listener != null) {
            Callback listener = dialog.listener;
            listener.onDetail(dialog.order);
        }
    }

    /**
     * Same order as the detail handler, but the listener gets no data.
     */
    private static final void onCloseClick(BookingSuccessDialog dialog, View view) {
        dialog.dismiss();
        if (dialog.listener != null) {
            Callback listener = dialog.listener;
            listener.onClose();
        }
    }

    /**
     * Public static entries let BookingDialogClickListener reach the private handlers; the view
     * argument is not used.
     */
    public static void forwardCloseClick(BookingSuccessDialog dialog, View view) {
        onCloseClick(dialog, view);
    }

    public static void forwardDetailClick(BookingSuccessDialog dialog, View view) {
        onDetailClick(dialog, view);
    }

    @Override
    public AppScreen trackingAction() {
        return AppScreen.BUY_MKSERVICE_SUCCESSFUL;
    }

    /**
     * The listener lives only in this field, not in the arguments, so a dialog recreated by the
     * system has none until this is called again; clicks then only dismiss.
     */
    public final void setListener(Callback listener) {
        this.listener = listener;
    }


    public interface Callback {
         void onClose();
         void onDetail(EventOrderSuccess eventOrder);
    }

    public static final class Factory {
        private Factory() {
        }

        /**
         * The order goes into the arguments Bundle, which the fragment keeps across recreation,
         * rather than into a field.
         */
        public final BookingSuccessDialog newInstance(EventOrderSuccess order) {
            BookingSuccessDialog dialog = new BookingSuccessDialog();
            Bundle bundle = new Bundle();
            bundle.putParcelable("SO", order);
            dialog.setArguments(bundle);
            return dialog;
        }
    }
}
