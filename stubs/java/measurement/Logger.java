// Stands in for Play services measurement's internal logger (obfuscated inside the measurement
// SDK, not served by any registry): its warning and error channels, written to logcat under "FA".
package measurement;

import android.util.Log;

public class Logger {
    public final Channel warningLog = new Channel(Log.WARN);
    public final Channel errorLog = new Channel(Log.ERROR);

    public static final class Channel {
        private final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, "FA", message);
        }

        public void logWithArg(Object arg, String message) {
            log(message + ": " + arg);
        }

        public void logWithArgs(String message, Object arg1, Object arg2) {
            log(message + ": " + arg1 + ", " + arg2);
        }
    }
}
