/*
 * Forwards a dialog click and its item or button index to one of two static handlers on the
 * profile fragment, chosen by the integer given at construction. A type of 0 goes to the
 * photo-option handler and every other value goes to the date-dialog handler.
 */
package app.profile;

import android.content.DialogInterface;

public final class IndexedDialogClickListener implements DialogInterface.OnClickListener {
    // Selects which dialog handler of the fragment is invoked.
    public final int type;
    public final ProfileInfoFragment fragment;

    public IndexedDialogClickListener(ProfileInfoFragment f, int id) {
        this.type = id;
        this.fragment = f;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ProfileInfoFragment fragment = this.fragment;
        switch (this.type) {
            case 0:
                ProfileInfoFragment.onPhotoOptionChosen(fragment, dialogInterface, i);
                return;
            default:
                ProfileInfoFragment.onDateDialogOk(fragment, dialogInterface, i);
                return;
        }
    }
}
