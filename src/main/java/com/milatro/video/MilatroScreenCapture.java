/*
 * Sets up screen sharing as a local MilatroVideoTrack that is marked as screen capture and has its
 * audio and video flags disabled. It sizes the capture from the activity's window, then asks the
 * system for media-projection consent. With an AppCompatActivity, consent goes through an
 * ActivityResult launcher whose handler starts the capture. With a plain Activity,
 * startActivityForResult is used and the returned intent is passed to createCapture. On a
 * successful start, the stored callback, if any, receives the track.
 */
package com.milatro.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Insets;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowInsets;
import android.view.WindowMetrics;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.milatro.messaging.listeners.CallbackListener;

import org.webrtc.ScreenCapturerAndroid;

import unnamed.MediaProjectionCallback;

public class MilatroScreenCapture {
    public Activity activity;
    public Intent captureIntent;
    public ActivityResultLauncher<Intent> resultLauncher;
    public MediaProjectionManager projectionManager;
    public VideoDimensions dimensions;

    public CallbackListener<MilatroVideoTrack> callback;

    public MilatroVideoTrack screenTrack;

    public MilatroScreenCapture(AppCompatActivity activity) {
        this.activity = activity;

        screenTrack = new MilatroVideoTrack();
        screenTrack.markLocal();
        screenTrack.disableAudio();
        screenTrack.disableVideo();
        screenTrack.markScreenCapture();
        screenTrack.setTrackType(MilatroVideoTrack.TrackType.SCREEN);

        // From Android R on, size is the window bounds minus system-bar insets, e.g. 1080x2400
        // with 80 top and 48 bottom gives 1080x2272; older versions halve the real display size,
        // so 1080x2400 gives 540x1200.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowMetrics metrics = activity.getWindowManager().getCurrentWindowMetrics();
            Insets insets = metrics.getWindowInsets().getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());
            dimensions = new VideoDimensions(metrics.getBounds().width() - insets.left - insets.right,
                    metrics.getBounds().height() - insets.top - insets.bottom);
        } else {
            DisplayMetrics metrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
            dimensions = new VideoDimensions(metrics.widthPixels / 2, metrics.heightPixels / 2);
        }

        // AndroidX requires registerForActivityResult before the activity is started, so this
        // constructor must run early in the activity's lifecycle, such as in onCreate.
        resultLauncher = activity.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // Only RESULT_OK starts capture; a declined or cancelled consent does nothing
                    // and the callback is not called.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        captureIntent = result.getData();
                        screenTrack.startScreenCapture(activity, dimensions, new ScreenCapturerAndroid(captureIntent, new MediaProjectionCallback()));
                        if (callback != null) callback.onSuccess(screenTrack);
                    }
                });
        // Only this constructor sets resultLauncher; the plain Activity constructor leaves it
        // null, so startCapture(callback) pairs with this constructor.
        projectionManager = (MediaProjectionManager) activity.getApplication().getSystemService(Context.MEDIA_PROJECTION_SERVICE);
    }

    public MilatroScreenCapture(Activity activity) {
        this.activity = activity;
        screenTrack = new MilatroVideoTrack();
        screenTrack.markLocal();
        screenTrack.disableAudio();
        screenTrack.disableVideo();
        screenTrack.markScreenCapture();
        screenTrack.setTrackType(MilatroVideoTrack.TrackType.SCREEN);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowMetrics metrics = activity.getWindowManager().getCurrentWindowMetrics();
            Insets insets = metrics.getWindowInsets().getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());
            dimensions = new VideoDimensions(metrics.getBounds().width() - insets.left - insets.right,
                    metrics.getBounds().height() - insets.top - insets.bottom);
        } else {
            DisplayMetrics metrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
            dimensions = new VideoDimensions(metrics.widthPixels / 2, metrics.heightPixels / 2);
        }
        projectionManager = (MediaProjectionManager) activity.getApplication().getSystemService(Context.MEDIA_PROJECTION_SERVICE);
    }

    /**
     * Starts the screen capture with a capture intent obtained earlier
     */
    public void createCapture(Intent captureIntent) {
        // The intent is the data returned by the screen-capture consent activity.
        this.captureIntent = captureIntent;
        screenTrack.startScreenCapture(activity, dimensions, new ScreenCapturerAndroid(captureIntent, new MediaProjectionCallback()));
        if (callback != null) callback.onSuccess(screenTrack);
    }

    /**
     * Call this method when your activity extends {@link AppCompatActivity}
     */
    public void startCapture(CallbackListener<MilatroVideoTrack> callback) {
        // The callback is stored before launching, because the result handler reads this field
        // when consent returns.
        this.callback = callback;
        resultLauncher.launch(projectionManager.createScreenCaptureIntent());
    }

    public void startCapture(int reqCode, CallbackListener<MilatroVideoTrack> callback) {
        this.callback = callback;
        // The result goes to the activity's own onActivityResult under reqCode, and its data
        // intent should then be passed to createCapture.
        activity.startActivityForResult(projectionManager.createScreenCaptureIntent(), reqCode);
    }

    public static class Builder {
        public Builder() {
        }

        /**
         * Overloads are chosen by declared type, so an AppCompatActivity passed here as an
         * Activity still uses the plain Activity constructor.
         */
        public MilatroScreenCapture buildWithActivity(Activity activity) {
            return new MilatroScreenCapture(activity);
        }

        public MilatroScreenCapture buildWithAppCompatActivity(AppCompatActivity activity) {
            return new MilatroScreenCapture(activity);
        }
    }
}
