/*
 * Handles the two buttons on the camera-error panel of CameraKycDialogFragment, picking the action
 * from the kind fixed at construction.
 */
package bootstrap;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import navigation.SettingsNavigator;

// kind 0: open the app settings or ask for the camera permission, otherwise: close the dialog
public final class CameraPermissionClickListener implements View.OnClickListener {
    public final int kind;
    public final CameraKycDialogFragment fragment;

    public CameraPermissionClickListener(CameraKycDialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        CameraKycDialogFragment fragment = this.fragment;
        switch (i) {
            case 0:
                // The dialog sets permanentlyDenied when the system prompt can no longer appear,
                // so a new request would not reach the user.
                if (CameraKycDialogFragment.permanentlyDenied) {
                    FragmentActivity activity = fragment.requireActivity();
                    SettingsNavigator.openSettings(activity);
                } else {
                    Context context = fragment.requireContext();
                    if (ContextCompat.checkSelfPermission(context, "android.permission.CAMERA") != 0) {
                        // Uses the same code 100 as the dialog's own request; the result is
                        // delivered to the dialog's onRequestPermissionsResult.
                        fragment.requestPermissions(new String[]{"android.permission.CAMERA"}, 100);
                    }
                }
                return;
            // Any kind other than 0 closes the dialog; the dialog uses kind 1 for the back arrow.
            default:
                fragment.dismiss();
                return;
        }
    }
}
