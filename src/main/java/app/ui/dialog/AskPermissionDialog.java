/*
 * Shows a dialog that asks the user to allow notifications. A factory stores an optional channel
 * id in the fragment arguments. onCreateView inflates the layout and wires its two buttons through
 * ButtonClickListener: code 0 leads to the settings handler and code 1 to the close handler. The
 * settings path opens the system notification settings for this app and then dismisses the dialog.
 */
package app.ui.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import app.util.ViewHelpers;
import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.ai.R;

public final class AskPermissionDialog extends DialogFragment {

    public static final Companion Companion = new Companion(null);

    /** The companion's factory with its default (no channel) as Kotlin callers name it. */
    public static AskPermissionDialog newInstance() {
        return Companion.newInstance(null);
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * Default-argument bridge: when bit 0 of the mask is set, the channel id is replaced with
         * null. A mask of 1 therefore yields a dialog built with no channel.
         */
        public static AskPermissionDialog newInstance$default(Companion companion, String str, int i, Object obj) {
            if ((i & 1) != 0) {
                str = null;
            }
            return companion.newInstance(str);
        }

        public final AskPermissionDialog newInstance(String str) {
            Bundle bundle = new Bundle();
            bundle.putString("channelId", str);
            AskPermissionDialog askPermissionDialog = new AskPermissionDialog();
            askPermissionDialog.setArguments(bundle);
            return askPermissionDialog;
        }
    }

    private static final void handleSettingsClick(AskPermissionDialog askPermissionDialog, View view) {
        Intrinsics.checkNotNullParameter(askPermissionDialog, "this$0");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        ViewHelpers.disableBriefly(view);
        askPermissionDialog.openNotificationSettings();
    }

    private static final void handleCloseClick(AskPermissionDialog askPermissionDialog, View view) {
        Intrinsics.checkNotNullParameter(askPermissionDialog, "this$0");
        askPermissionDialog.dismiss();
    }

    private final void openNotificationSettings() {
        // Builds the app-notification-settings action with the package extra set to this app's
        // package name. NEW_TASK is added so the settings screen starts as its own task.
        Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("android.provider.extra.APP_PACKAGE",
                        requireContext().getApplicationContext().getPackageName());
        Intrinsics.checkNotNullExpressionValue(intent, "Intent(Settings.ACTION_A\u2026ationContext.packageName)");
        startActivity(intent);
        // The dialog is dismissed right after settings is launched, so it is not still showing
        // when the user comes back.
        dismiss();
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Bundle arguments = getArguments();
        String string = arguments != null ? arguments.getString("channelId", "") : null;
        View inflate = layoutInflater.inflate(R.layout.dialog_ask_notification_permission, viewGroup, false);
        // The confirm button uses click code 0 (settings) and the reject button code 1 (close).
        // ButtonClickListener sends any code other than 0 to the close path.
        inflate.findViewById(R.id.btnConfirm).setOnClickListener(new ButtonClickListener(this, 0));
        inflate.findViewById(R.id.btnReject).setOnClickListener(new ButtonClickListener(this, 1));
        return inflate;
    }

    /**
     * Public static entry points let ButtonClickListener reach the private handlers from outside
     * the class.
     */
    public static void onSettingsClick(AskPermissionDialog askPermissionDialog, View view) {
        handleSettingsClick(askPermissionDialog, view);
    }

    public static void onCloseClick(AskPermissionDialog askPermissionDialog, View view) {
        handleCloseClick(askPermissionDialog, view);
    }
}
