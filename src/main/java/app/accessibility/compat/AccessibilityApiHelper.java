/*
 * Static one-call wrappers over framework APIs: resetting BitmapFactory.Options color-space and
 * config fields, clipping a Canvas outside a rectangle, requesting keyguard dismissal, enabling
 * StrictMode unbuffered-IO detection and setting an AudioTrack performance mode. Each method holds
 * no state and forwards its arguments directly.
 */
package app.accessibility.compat;

import android.app.Activity;
import android.app.KeyguardManager;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorSpace;
import android.graphics.RectF;
import android.media.AudioTrack;
import android.os.StrictMode;

public abstract class AccessibilityApiHelper {
    public static void clearOutColorSpace(BitmapFactory.Options options) {
        options.outColorSpace = null;
    }

    public static void clearOutConfig(BitmapFactory.Options options) {
        options.outConfig = null;
    }

    public static void clearPreferredColorSpace(BitmapFactory.Options options) {
        options.inPreferredColorSpace = null;
    }

    public static void clipOutRect(Canvas canvas, RectF rectF) {
        canvas.clipOutRect(rectF);
    }

    /**
     * No callback is passed, so the caller is not told whether dismissal succeeded.
     */
    public static void dismissKeyguard(KeyguardManager keyguardManager, Activity activity) {
        keyguardManager.requestDismissKeyguard(activity, null);
    }

    public static void enableUnbufferedIoDetection(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectUnbufferedIo();
    }

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }

    /**
     * 1 is AudioTrack.PERFORMANCE_MODE_LOW_LATENCY; the same builder is returned for chaining.
     */
    public static AudioTrack.Builder setLowLatencyMode(AudioTrack.Builder builder) {
        return builder.setPerformanceMode(1);
    }
}
