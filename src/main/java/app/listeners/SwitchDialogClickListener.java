/*
 * Forwards a dialog click, with the dialog and the clicked index, to InformationFragment: branch 0
 * to the picked-date handler, any other value to the photo-source handler.
 */
package app.listeners;

import android.content.DialogInterface;

public final class SwitchDialogClickListener implements DialogInterface.OnClickListener {
    public final int branch;
    public final InformationFragment owner;

    public SwitchDialogClickListener(InformationFragment informationFragment, int i) {
        this.branch = i;
        this.owner = informationFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.branch) {
            case 0:
                InformationFragment.dispatchDatePicked(this.owner, dialogInterface, i);
                return;
            default:
                InformationFragment.dispatchPhotoSourceChosen(this.owner, dialogInterface, i);
                return;
        }
    }
}
