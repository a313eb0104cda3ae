// Stands in for com.google.android.play.core.appupdate.AppUpdateManager (Play in-app update; Google's
// repository only). Callers cast it to UpdateManagerImpl.
package appupdate;

public interface UpdateManager {
}
