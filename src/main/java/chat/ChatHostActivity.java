/*
 * Abstract base activity for chat screens that turns off hiding the keyboard on touch and offers a
 * helper to close a progress dialog.
 */
package chat;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;

import app.ui.click.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

public abstract class ChatHostActivity extends BaseActivity implements View.OnClickListener {
    public static final int DEFAULT_VALUE = 0;
    public ProgressDialog progressDialog;

    /**
     * Does nothing when no dialog has been assigned or the dialog is not showing.
     */
    public final void dismissProgress() {
        Dialog dialog = this.progressDialog;
        if (dialog != null) {
            if (dialog.isShowing()) {
                Dialog dialog2 = this.progressDialog;
                Intrinsics.checkNotNull(dialog2);
                dialog2.dismiss();
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setOnTouchHideKeyboard(false);
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
    }
}
