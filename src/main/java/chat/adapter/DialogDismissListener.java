/*
 * One click listener serves the dialogs of several screens. Kinds 0, 1 and 2 simply dismiss the
 * dialog. Kinds 3 to 5, and any other value, pass the dialog and the clicked button to a static
 * handler on MainActivity, CameraActivity, InformationFragment or ProfileInfoFragment.
 */
package chat.adapter;

import android.content.DialogInterface;

import java.util.ArrayList;

import chat.ChatFragment;
import chat.ConversationListFragment;

import app.listeners.InformationFragment;
import app.profile.ProfileInfoFragment;
import vn.fenmelio.velsaren.view.activity.MainActivity;
import vn.fenmelio.velsaren.view.camera.CameraActivity;

/** Dialog button listener; the kind selects the handler. */
public final class DialogDismissListener implements DialogInterface.OnClickListener {
  public final int kind;

  public DialogDismissListener(int i) {
    this.kind = i;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    switch (this.kind) {
      case 0:
        dialogInterface.dismiss();
        return;
      case 1:
        int classInit = ChatFragment.CLASS_INIT;
        dialogInterface.dismiss();
        return;
      case 2:
        ArrayList arrayList2 = ConversationListFragment.conversations;
        dialogInterface.dismiss();
        return;
      case 3:
        // Delegates receive the button index i, for example -1 for
        // DialogInterface.BUTTON_POSITIVE.
        MainActivity.onDialogNoop(dialogInterface, i);
        return;
      case 4:
        CameraActivity.handleDialogClick(dialogInterface, i);
        return;
      case 5:
        InformationFragment.onCancelClick(dialogInterface, i);
        return;
      default:
        ProfileInfoFragment.ignoreDialogClick(dialogInterface, i);
        return;
    }
  }
}
