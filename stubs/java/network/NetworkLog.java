// Alias of com.android.volley.VolleyLog (Volley); its message builder is private there, so the
// thread-tagged message is built here.
package network;

import com.android.volley.VolleyLog;

import java.util.Locale;

public final class NetworkLog {
    private NetworkLog() {
    }

    public static void verbose(String format, Object... args) {
        VolleyLog.v(format, args);
    }

    public static String buildMessage(String format, Object... args) {
        String msg = args == null ? format : String.format(Locale.US, format, args);
        // Volley's own builder also puts the calling class and method between the thread id and
        // the message; this one leaves them out.
        return String.format(Locale.US, "[%d] %s", Thread.currentThread().getId(), msg);
    }
}
