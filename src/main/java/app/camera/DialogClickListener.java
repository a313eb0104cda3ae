/*
 * Handles a dialog button press according to its action code: 1 finishes the host activity, 4
 * forwards to the fragment's image-source handler, 0 does nothing, and any other code dismisses
 * the dialog. host must be the type that its code casts to.
 */
package app.camera;

import android.content.DialogInterface;

import vn.fenmelio.velsaren.view.relative.RelativeAddFragment;

/**
 * Dialog button click dispatcher.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final Object host;

    public DialogClickListener(int action, Object host) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dlg, int which) {
        switch (action) {
            case 0: break;
            case 1: ((CameraCaptureActivity) host).finish(); break;
            case 4: RelativeAddFragment.dispatchImageSourceSelected((RelativeAddFragment) host, dlg, which); break;
            default: dlg.dismiss(); break;
        }
    }
}
