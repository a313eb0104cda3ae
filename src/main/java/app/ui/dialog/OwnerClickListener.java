/*
 * Forwards clicks, along with the clicked view, to IdentityVerificationDialog's static handlers.
 * Id 0 calls onCancelClick and any other id calls onConfirmClick, and each instance's id is fixed
 * at construction.
 */
package app.ui.dialog;

import android.view.View;

public final class OwnerClickListener implements View.OnClickListener {

    public final int id;
    public final IdentityVerificationDialog owner;

    public OwnerClickListener(IdentityVerificationDialog identityVerificationDialog, int id) {
        this.id = id;
        this.owner = identityVerificationDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                IdentityVerificationDialog.onCancelClick(this.owner, view);
                return;
            default:
                IdentityVerificationDialog.onConfirmClick(this.owner, view);
                return;
        }
    }
}
