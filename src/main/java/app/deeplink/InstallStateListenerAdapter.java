/*
 * Bridges install state updates from the update manager's listener registry to
 * AppUpdateController, which shows its completion snackbar for status 11.
 */
package app.deeplink;

import com.google.android.play.core.install.InstallState;

import install.InstallStateListener;

// Forwards install state updates to AppUpdateController.
public final class InstallStateListenerAdapter implements InstallStateListener {

    public final AppUpdateController owner;

    public InstallStateListenerAdapter(AppUpdateController owner) {
        this.owner = owner;
    }

    @Override
    public void onStateUpdate(InstallState state) {
        AppUpdateController.dispatchInstallState(owner, state);
    }
}
