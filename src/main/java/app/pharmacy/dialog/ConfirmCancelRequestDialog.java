/*
 * Shows a bottom sheet asking to confirm cancelling an order request, with the full name from
 * UserPreferences filled into the message template. onViewCreated formats that text and then wires
 * both buttons through CancelRequestClickDispatcher, which calls back into the public static
 * handlers. Closing only dismisses the sheet. Confirming calls the listener and does not dismiss
 * the sheet.
 */
package app.pharmacy.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import app.event.UserPreferences;
import app.payment4.AppUtils;
import app.ui.dialog.TrackedBottomSheetFragment;
import vn.fenmelio.velsaren.ai.R;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmCancelRequestDialog extends TrackedBottomSheetFragment {

    public interface CancelRequestListener {
        void onConfirm();
    }

    /**
     * Null until setListener is called; until then the confirm handler does nothing.
     */
    private CancelRequestListener listener;

    public final void setListener(CancelRequestListener listener) {
        // Throws on null, so the listener cannot be cleared through this setter.
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without attaching; the returned view becomes the sheet content.
        return inflater.inflate(R.layout.dialog_confirm_cancel_order_request, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        TextView tvContent = view.findViewById(R.id.tvContent);
        String template = getString(R.string.ask_cancel_order_request);
        Intrinsics.checkNotNullExpressionValue(
                template,
                "getString(R.string.ask_cancel_order_request)"
        );

        // A one-slot argument array for the template, filled below with the full name from
        // UserPreferences.
        Object[] args = new Object[1];
        ArrayList recent = UserPreferences.recentItems;
        Context ctx = requireContext();
        Intrinsics.checkNotNullExpressionValue(ctx, "requireContext()");
        AppUtils.getAppSettings(ctx);
        args[0] = UserPreferences.getFullname();

        // String.format throws if the template asks for more arguments than the single name
        // supplied, or for a type the name does not fit.
        String msg = String.format(
                template,
                java.util.Arrays.copyOf(args, args.length)
        );
        Intrinsics.checkNotNullExpressionValue(
                msg,
                "format(format, *args)"
        );
        tvContent.setText(msg);

        setupButtons(view);
    }

    private void setupButtons(View view) {
        // The close button gets kind 0 and the request button gets kind 1. The dispatcher maps 0
        // to handleCloseClick and any other value to handleCancelRequestClick.
        View.OnClickListener listener = new CancelRequestClickDispatcher(this, 0);
        view.findViewById(R.id.btnClose).setOnClickListener(listener);
        view.findViewById(R.id.btnCancelOrderRequest).setOnClickListener(
                new CancelRequestClickDispatcher(this, 1)
        );
    }

    private static final void onCloseClick(
            ConfirmCancelRequestDialog this$0,
            View it
    ) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismiss();
    }

    private static final void onCancelRequestClick(
            ConfirmCancelRequestDialog this$0,
            View it
    ) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // This handler leaves the sheet open after notifying; it makes no dismiss call.
        CancelRequestListener callback = this$0.listener;
        if (callback != null) {
            callback.onConfirm();
        }
    }

    /**
     * Public forwarders that let CancelRequestClickDispatcher reach the private handlers.
     */
    public static void handleCloseClick(ConfirmCancelRequestDialog dialog, View view) {
        onCloseClick(dialog, view);
    }

    public static void handleCancelRequestClick(ConfirmCancelRequestDialog dialog, View view) {
        onCancelRequestClick(dialog, view);
    }
}
