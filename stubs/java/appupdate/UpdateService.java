// Stands in for the Play in-app update library's service client (R8-renamed). The Play Store update
// service cannot be bound here, so connector stays null.
package appupdate;

import android.util.Log;

import playservice.ServiceConnector;

public final class UpdateService {
    public static final Logger logger = new Logger();
    public ServiceConnector connector;

    public static void reportNotConnected() {
        Log.e("AppUpdateService", "onError(-9): the update service is not connected");
    }

    public static final class Logger {
        public void info(String format, Object... args) {
            Log.i("AppUpdateService", String.format(format, args));
        }
    }
}
