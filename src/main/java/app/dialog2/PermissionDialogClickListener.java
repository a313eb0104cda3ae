/*
 * Handles the two buttons of CallPermissionDialog, and the kind set at construction chooses the
 * action. Kind 0 dismisses the dialog and then starts the system application details screen for
 * this app's package. Any other kind only dismisses.
 */
package app.dialog2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionDialogClickListener implements View.OnClickListener {

    public final int kind;
    public final CallPermissionDialog dialog;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                int defaultType = CallPermissionDialog.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                // open the app's system settings page
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // If the fragment has no activity, the package name is null and an empty string is
                // used instead, so the uri carries no package name.
                Context context = dialog.getActivity();
                String packageName = context != null ? context.getPackageName() : null;
                intent.setData(Uri.fromParts("package", packageName == null ? "" : packageName, null));
                dialog.startActivity(intent);
                return;
            }
            default: {
                int defaultType = CallPermissionDialog.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                return;
            }
        }
    }

    public PermissionDialogClickListener(CallPermissionDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }
}
