// Alias of androidx.appcompat.app.AlertDialog.Builder (renamed), its AlertController.AlertParams read as params.
package app.common;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class AlertDialogBuilder {
    public final Object params = new AlertDialogBuilderParams();
    private final Context context;

    public AlertDialogBuilder(Context context) {
        this.context = context;
    }

    /** The dialog of the real builder, with the list that params holds. */
    public AlertDialog create() {
        AlertDialogBuilderParams p = (AlertDialogBuilderParams) params;
        // Only the items and their listener reach the dialog, while the real builder applies every
        // param it was given.
        return new AlertDialog.Builder(context).setItems(p.items, p.onClickListener).create();
    }
}
