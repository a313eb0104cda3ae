/*
 * Reuses the dialog_error_info layout to report an expired token. It sets the message, hides the
 * cancel button, relabels OK and makes the dialog non-cancelable, which leaves OK as the only way
 * out. OK is handed to ClickRouter with code 20, and onOkClick is the public entry that dismisses
 * the dialog and opens LoginActivity.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import app.velsaren.listeners.ClickRouter;
import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.activity.SplashActivity;
import vn.fenmelio.velsaren.view.login.LoginActivity;

public final class TokenExpiredDialog extends BaseDialogFragment {

    private void setupViews(View view) {
        TextView textView = view.findViewById(R.id.tvMessage);
        textView.setText(requireContext().getString(R.string.token_expired));
        view.findViewById(R.id.btnCancel)
                .setVisibility(View.GONE);
        ((Button) view.findViewById(R.id.btnOK)).setText(getString(R.string.ok));
    }

    /**
     * Requests dismissal first and then opens login, so the dialog's removal is already queued
     * when LoginActivity starts.
     */
    private static final void onViewCreated$lambda$0(TokenExpiredDialog this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismiss();
        this$0.navigateToLogin();
    }

    private void navigateToLogin() {
        // When the host is SplashActivity, NEW_TASK together with CLEAR_TASK starts login in a
        // fresh task and discards the existing activities; from any other host, login is pushed on
        // top of the current stack.
        boolean fromSplash = getActivity() instanceof SplashActivity;

        Intent intent = new Intent(requireContext(), LoginActivity.class);
        if (fromSplash) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }

        startActivity(intent);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Back press and outside taps no longer close the dialog, so OK is the only exit.
        setCancelable(false);
        return inflater.inflate(R.layout.dialog_error_info, container, false);
    }

    public void onResume() {
        super.onResume();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent window background keeps the default dialog window colour from
                // showing behind the layout.
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
        }
    }

    public void onViewCreated(final View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        setupViews(view);
        setupOkListener(view);
    }

    /**
     * Public entry to the private OK handler for listeners outside this class.
     */
    public static void onOkClick(TokenExpiredDialog dialog, View view) {
        onViewCreated$lambda$0(dialog, view);
    }

    private void setupOkListener(View view) {
        ((Button) view.findViewById(R.id.btnOK))
                .setOnClickListener(new ClickRouter(20, this));
    }
}
