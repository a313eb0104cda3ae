/*
 * Handles the two buttons of PaymeFaceDialog: kind 0 only closes the dialog, and any other kind
 * starts face verification before closing it. That path either opens a CameraKycDialogFragment or
 * posts KycEvent.KYC_FACE on the default EventBus, depending on the dialog's "openKycActivity"
 * argument.
 */
package payment2;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import events.KycEvent;

import bootstrap.CameraKycDialogFragment;

import app.clipboard.PaymeController;

import org.greenrobot.eventbus.EventBus;

import kotlin.jvm.internal.Intrinsics;

public final class KycDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final PaymeFaceDialog faceDialog;

    public KycDialogClickListener(PaymeFaceDialog paymeFaceDialog, int i) {
        this.kind = i;
        this.faceDialog = paymeFaceDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // getDialog is null when the fragment has no dialog, so dismissal is skipped in
                // that case.
                Dialog dialog = this.faceDialog.getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            default:
                PaymeFaceDialog paymeFaceDialog = this.faceDialog;
                Bundle arguments = paymeFaceDialog.getArguments();
                // Null arguments or a missing key give null or false, and both lead to the event
                // branch; only an explicit true opens the camera dialog.
                if (Intrinsics.areEqual(arguments != null ? Boolean.valueOf(arguments.getBoolean("openKycActivity")) : null, Boolean.TRUE)) {
                    CameraKycDialogFragment cameraKycDialogFragment = new CameraKycDialogFragment();
                    // This static manager must be set before this click, or the throw below fires
                    // and no dialog is shown.
                    FragmentManager fragmentManager = PaymeController.fragmentManager;
                    if (fragmentManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fragmentManager");
                        throw null;
                    }
                    cameraKycDialogFragment.show(fragmentManager, (String) null);
                } else {
                    EventBus.getDefault().post(KycEvent.KYC_FACE);
                }
                // Reached after either branch, so the face dialog is closed whether the camera
                // dialog opened or the event was posted.
                Dialog dialog2 = this.faceDialog.getDialog();
                if (dialog2 != null) {
                    dialog2.dismiss();
                    return;
                }
                return;
        }
    }
}
