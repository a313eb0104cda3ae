// Alias of androidx.appcompat.app.AlertController.AlertParams (renamed): the list items and their click listener.
package app.common;

import android.content.DialogInterface;

public class AlertDialogBuilderParams {
    public CharSequence[] items;
    public DialogInterface.OnClickListener onClickListener;
}
