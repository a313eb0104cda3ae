// Stands in for zxing-android-embedded's CameraInstance as the preview callback reads it: its lock,
// whether it runs, and the handler that gets the preview messages.
package app.camera;

import android.os.Handler;

public class CameraInstance {
    public final Object lock = new Object();
    public boolean running;
    public Handler handler;
}
