/*
 * Writes one line to the Android log per call. The parts are joined with single spaces, and the
 * level picks the priority from PRIORITIES.
 */
package camerakit;

import android.util.Log;

/** Camera logger: level 0 verbose, 1 info, 2 warning, 3 error; the parts are joined by spaces. */
public final class CameraLog {
    private static final int[] PRIORITIES = {Log.VERBOSE, Log.INFO, Log.WARN, Log.ERROR};
    private final String tag;

    public CameraLog(String tag) {
        this.tag = tag;
    }

    public void log(int level, Object... data) {
        StringBuilder message = new StringBuilder();
        for(Object part: data) {
            if(message.length() > 0) {
                message.append(' ');
            }
            message.append(part);
        }
        // Out-of-range levels are clamped: -1 logs as verbose and 7 as error.
        Log.println(PRIORITIES[Math.max(0, Math.min(level, 3))], tag, message.toString());
    }
}
