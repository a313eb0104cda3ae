// Stands in for the PayMe wallet SDK's "permission blocked" dialog (not served by any registry): names
// the blocked permission and opens this app's system settings, where it can be allowed again.
package permdialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.fragment.app.DialogFragment;

public class PermissionSettingsDialog extends DialogFragment {
    public final String permission;

    public PermissionSettingsDialog(String permission) {
        this.permission = permission;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage(permission)
                .setPositiveButton(android.R.string.ok, (d, which) -> startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", requireContext().getPackageName(), null))))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
