/*
 * Shows a confirm-cancel dialog whose message embeds the user's full name, and reports the choice
 * through a one-argument callback. After the view is inflated, bindViews fills in the text and
 * attaches two CancelDialogClickListener instances. Those listeners call the public dispatch
 * methods, which pass false or true to the callback. setCallback must run before a button is
 * pressed, or the press does nothing.
 */
package app.appointment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.payment4.AppUtils;
import app.ui.dialog.BaseDialogFragment;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.jvm.functions.Function1;

import vn.fenmelio.velsaren.ai.R;

public final class CancelAppointmentDialog extends BaseDialogFragment {
    /**
     * Receives false for close and true for confirm; while it is null, clicks are dropped.
     */
    private Function1 callback;

    private final void bindViews(View view) {
        TextView contentView = (TextView) view.findViewById(R.id.tvContent);
        String format = this.getString(R.string.confirm_cancel_appointment);
        Object[] args = new Object[1];
        ArrayList items = AppUtils.items;
        Context context = this.requireContext();
        // init is called with this dialog's context before getFullName reads the name.
        AppUtils.init(context);
        args[0] = AppUtils.getFullName();
        // The format string takes one argument, the full name; the one-element array supplies it
        // as the varargs.
        String content = String.format(format, Arrays.copyOf(args, 1));
        contentView.setText(content);
        // Action 0 maps to the no path and 1 to the yes path in CancelDialogClickListener.
        view.findViewById(R.id.btnClose).setOnClickListener(new CancelDialogClickListener(this, 0));
        view.findViewById(R.id.btnCancelAppointment).setOnClickListener(new CancelDialogClickListener(this, 1));
    }

    private static final void onNoClicked(CancelAppointmentDialog dialog, View view) {
        Function1 cb = dialog.callback;
        if (cb != null) {
            cb.invoke(false);
        }
    }

    private static final void onYesClicked(CancelAppointmentDialog dialog, View view) {
        Function1 cb = dialog.callback;
        if (cb != null) {
            cb.invoke(true);
        }
    }

    public final void setCallback(Function1 cb) {
        this.callback = cb;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_confirm_cancel_appointment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound only after the base class has finished its own setup.
        this.bindViews(view);
    }

    /**
     * Public bridges let CancelDialogClickListener reach the private handlers.
     */
    public static void dispatchYes(CancelAppointmentDialog dialog, View view) {
        onYesClicked(dialog, view);
    }

    public static void dispatchNo(CancelAppointmentDialog dialog, View view) {
        onNoClicked(dialog, view);
    }
}
