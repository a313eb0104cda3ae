// Stands in for com.google.android.play.core.appupdate.AppUpdateInfo (Play in-app update, R8-renamed).
package appupdate;

import android.app.PendingIntent;

public final class UpdateInfo {
    public static final int UPDATE_NOT_AVAILABLE = 1;

    public final int updateAvailability;
    public final int installStatus;
    public boolean flowStarted;
    private final PendingIntent immediateIntent;

    public UpdateInfo(int updateAvailability, int installStatus) {
        this(updateAvailability, installStatus, null);
    }

    /** An update whose flow starts through the given intent (the stand-in hands it out for any flow type). */
    public UpdateInfo(int updateAvailability, int installStatus, PendingIntent immediateIntent) {
        this.updateAvailability = updateAvailability;
        this.installStatus = installStatus;
        this.immediateIntent = immediateIntent;
    }

    /** The intent that starts the flow of the given type; none without an available update. */
    public PendingIntent pendingIntentFor(UpdateOptions options) {
        return immediateIntent;
    }
}
