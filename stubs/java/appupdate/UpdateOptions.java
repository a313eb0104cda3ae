// Stands in for com.google.android.play.core.appupdate.AppUpdateOptions (Play in-app update, R8-renamed).
package appupdate;

public final class UpdateOptions {
    public final int appUpdateType;

    private UpdateOptions(int appUpdateType) {
        this.appUpdateType = appUpdateType;
    }

    public static UpdateOptions of(int appUpdateType) {
        return new UpdateOptions(appUpdateType);
    }
}
