/*
 * Shows a suspended-service notice with a title and message passed through fragment arguments,
 * plus close and hotline buttons. Companion.newInstance stores both strings in a Bundle, and
 * onCreateView inflates the layout and builds a binding from four required child views.
 * onViewCreated reads the arguments back, fills the two text views and attaches click listeners,
 * and onStart stretches the window to full width over a transparent background. The binding is
 * held from onCreateView until onDestroy, and onViewCreated fills views only while it is non-null.
 */
package app.dialog3;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;

import app.ui.dialog.BaseDialogFragment;

import binding.ServiceSuspendedBinding;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.util.ViewHelpers;
import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.ai.R;

public final class ServiceSuspendedDialog extends BaseDialogFragment {

    /**
     * Set in onCreateView and cleared in onDestroy, so it is null outside that span.
     */
    private ServiceSuspendedBinding binding;
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Both strings must be non-null, and they are stored under the keys "title" and "message"
         * that onViewCreated reads back.
         */
        public final ServiceSuspendedDialog newInstance(String title, String message) {
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(message, "message");
            Bundle args = new Bundle();
            args.putString("title", title);
            args.putString("message", message);

            ServiceSuspendedDialog dialog = new ServiceSuspendedDialog();
            dialog.setArguments(args);
            return dialog;
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.dialog_pd_service_suspended, container, false);
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.btnClose;
        // Before each lookup, missingId is set to the id about to be checked, so a failed lookup
        // leaves the absent view's id in it. For example, if btnHotline is missing, missingId
        // holds R.id.btnHotline when control falls through to the error.
        MaterialButton btnClose = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnClose);
        if (btnClose != null) {
            missingId = R.id.btnHotline;
            MaterialButton btnHotline = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnHotline);
            if (btnHotline != null) {
                missingId = R.id.tvMessage;
                TextView tvMessage = (TextView) ViewBindings.findChildViewById(view, R.id.tvMessage);
                if (tvMessage != null) {
                    missingId = R.id.tvTitle;
                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                    if (tvTitle != null) {
                        // The cast requires the layout root to be a LinearLayout, and a
                        // ClassCastException is thrown otherwise.
                        LinearLayout root = (LinearLayout) view;
                        binding = new ServiceSuspendedBinding(root, btnClose, btnHotline, tvMessage, tvTitle);
                        return root;
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null. getResourceName turns the numeric id
        // into its resource name for the message.
        String error = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(error);
    }

    @Override
    public void onDestroy() {
        // Clearing the reference means the fragment holds no views after it is destroyed.
        binding = null;
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog d = getDialog();
        // Either the dialog or its window can be null, so each step is guarded. The width matches
        // the parent and the height wraps the content.
        if (d != null && d.getWindow() != null) {
            d.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // Missing arguments or keys leave title or message null, and setText(null) then shows
        // empty text.
        String title = null;
        Bundle args = getArguments();
        if (args != null) {
            title = args.getString("title");
        }
        String message = null;
        Bundle args2 = getArguments();
        if (args2 != null) {
            message = args2.getString("message");
        }
        ServiceSuspendedBinding b = binding;

        if (b != null) {
            b.tvTitle.setText(title);
            b.tvMessage.setText(message);

            // The close button gets kind 0 and the hotline button gets kind 1.
            b.btnClose.setOnClickListener(new ServiceDialogClickListener(this, 0));
            b.btnHotline.setOnClickListener(new ServiceDialogClickListener(this, 1));
        }
    }

    /**
     * Dismisses the dialog and ignores the tapped view.
     */
    private static final void onCloseClicked$lambda$1(ServiceSuspendedDialog this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismiss();
    }

    private static final void onHotlineClicked$lambda$2(ServiceSuspendedDialog this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        // ViewHelpers.disableBriefly is called on the tapped button before the dialer is opened.
        ViewHelpers.disableBriefly(it);
        String phoneNumber = "19000000";
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        // requireContext throws if the fragment is not attached.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        Context context = this$0.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        context.startActivity(intent);
        // The dialog is dismissed only after startActivity returns, so if starting the dialer
        // throws, the dialog stays open.
        this$0.dismiss();
    }

    /**
     * These public static methods forward to the private handlers so that code outside this class
     * can invoke them.
     */
    public static void onCloseClicked(ServiceSuspendedDialog dialog, View view) {
        onCloseClicked$lambda$1(dialog, view);
    }

    public static void onHotlineClicked(ServiceSuspendedDialog dialog, View view) {
        onHotlineClicked$lambda$2(dialog, view);
    }
}
