/*
 * Shows the host activity's camera preview on a SurfaceView. The constructor writes focus settings
 * to host.camera, so the camera must already be open when the view is built. surfaceCreated starts
 * the preview once a surface exists. surfaceChanged restarts it and is the only place the frame
 * callback is attached.
 */
package app.camera;

import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;
import java.util.List;

/**
 * Camera preview surface. Enables continuous focus when supported and feeds
 * preview frames to the given callback.
 */
public final class CameraPreview extends SurfaceView implements Camera.AutoFocusCallback, SurfaceHolder.Callback {
    public final CameraCaptureActivity host;
    public final Camera.PreviewCallback previewCallback;
    public final SurfaceHolder holder;

    /**
     * All three arguments are activity instances: one owns the camera, one supplies the view
     * context, and one receives preview frames.
     */
    public CameraPreview(CameraCaptureActivity host, CameraCaptureActivity context, CameraCaptureActivity callback) {
        super(context);
        this.host = host;
        this.previewCallback = callback;
        this.holder = getHolder();
        this.holder.addCallback(this);
        this.holder.setType(3);
        Camera.Parameters params = host.camera.getParameters();
        List<String> modes = params.getSupportedFocusModes();
        // Continuous picture focus is preferred and continuous video is the fallback; if neither
        // is listed, the focus mode is left as it was.
        if (modes.contains("continuous-picture")) {
            params.setFocusMode("continuous-picture");
        } else if (modes.contains("continuous-video")) {
            params.setFocusMode("continuous-video");
        }
        params.setRecordingHint(true);
        host.camera.setParameters(params);
    }

    @Override
    public final void surfaceChanged(SurfaceHolder sh, int format, int w, int h) {
        CameraCaptureActivity host = this.host;
        SurfaceHolder holder = this.holder;
        // Without a surface there is nothing to draw on, so the preview is left untouched.
        if (holder.getSurface() == null) {
            return;
        }
        // The preview is stopped before the display is rebound. An exception here, for example
        // when no preview is running, is swallowed so the restart below still runs.
        try {
            host.camera.stopPreview();
        } catch (Exception ignored) { }
        try {
            host.camera.setPreviewDisplay(holder);
            host.camera.setPreviewCallback(this.previewCallback);
            host.camera.startPreview();
        } catch (Exception e) {
            Log.d("CameraCaptureActivity", "Error starting camera preview: " + e.getMessage());
        }
    }

    @Override
    public final void surfaceCreated(SurfaceHolder sh) {
        CameraCaptureActivity host = this.host;
        try {
            // A null camera leaves the surface empty without error.
            if (host.camera == null) { return; }
            host.camera.setPreviewDisplay(sh);
            host.camera.startPreview();
        } catch (IOException e) {
            Log.d("CameraCaptureActivity", "Error setting camera preview: " + e.getMessage());
        }
    }

    @Override
    public final void onAutoFocus(boolean success, Camera camera) { }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) { }
}
