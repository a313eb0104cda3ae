// Stands in for com.google.android.play.core.appupdate.AppUpdateManagerFactory's holder (R8-renamed):
// the shared component, built once.
package appupdate;

public final class ViewFinder {
    public static UpdateComponent component;

    private ViewFinder() {
    }
}
