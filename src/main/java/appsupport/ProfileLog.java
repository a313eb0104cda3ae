/*
 * Holds one shared listener that writes profile-installer diagnostics to logcat under the
 * ProfileInstaller tag; the private constructor blocks instances.
 */
package appsupport;

import android.util.Log;

import profiles.DiagnosticsListener;

/** The profile installer's logging listener. */
public final class ProfileLog {
    public static final DiagnosticsListener LOGGER = new DiagnosticsListener() {
        @Override
        public void onDiagnosticReceived() {
            Log.d("ProfileInstaller", "Diagnostic received");
        }

        @Override
        public void onResultReceived(int code, Object data) {
            // Null data drops the colon, so code 1 with no data logs Result 1.
            Log.d("ProfileInstaller", "Result " + code + (data != null ? ": " + data : ""));
        }
    };

    private ProfileLog() {
    }
}
