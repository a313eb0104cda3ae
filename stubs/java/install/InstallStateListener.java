// Stands in for com.google.android.play.core.install.InstallStateUpdatedListener (Play in-app update).
package install;

import com.google.android.play.core.install.InstallState;

public interface InstallStateListener {
    void onStateUpdate(InstallState state);
}
