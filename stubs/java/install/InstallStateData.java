// Stands in for the Play in-app update library's InstallState implementation (R8-renamed).
package install;

import com.google.android.play.core.install.InstallState;

public final class InstallStateData extends InstallState {
    public final int installStatus;

    public InstallStateData(int installStatus) {
        this.installStatus = installStatus;
    }
}
