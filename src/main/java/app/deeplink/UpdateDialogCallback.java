package app.deeplink;

import app.ui.dialog.NewVersionDialog;

import kotlin.jvm.internal.Ref.IntRef;

// Listener set on the update dialog; starts the update flow with the update type held in holder.
public final class UpdateDialogCallback implements NewVersionDialog.OnUpdateListener {
    final AppUpdateController owner;
    final IntRef holder;

    public UpdateDialogCallback(AppUpdateController owner, IntRef holder) {
        this.owner = owner;
        this.holder = holder;
    }

    /**
     * Dismissing the dialog always starts the flow, whether or not the user agreed to update.
     */
    @Override
    public void onUpdate() {
        app.deeplink.AppUpdateController.startUpdateFlowStatic(owner, holder.element);
    }
}
