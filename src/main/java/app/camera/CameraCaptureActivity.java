/*
 * Runs a capture screen on the platform Camera. onResume opens the camera and puts one
 * CameraPreview in the container, and onPause stops and releases it. The capture button only sets
 * a flag, and the next preview frame that finds it set becomes the JPEG result.
 */
package app.camera;

import android.app.AlertDialog;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Semaphore;

import app.ui.click.BaseActivity;
import vn.fenmelio.velsaren.ai.R;

/**
 * Back-camera preview (CameraPreview); the capture button saves the next preview frame as a
 * JPEG and answers RESULT_OK with its path in "filepath". resource lets one frame be handled at
 * a time. A camera that cannot be opened ends the screen after a notice.
 */
public class CameraCaptureActivity extends BaseActivity implements Camera.PreviewCallback {
    public Camera camera;
    /** Kept by the camera-open callback (MultiTaskRunnable): preview shown, its rotation, container, hint. */
    public volatile boolean previewActive;
    public int displayOrientation;
    public final int previewContainerId = R.id.previewContainer;
    public TextView positionCardView;
    public final Semaphore resource = new Semaphore(1);
    /**
     * Set by the capture button and cleared by the first frame that handles it.
     */
    private volatile boolean captureRequested;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_capture);
        findViewById(R.id.btnCapture).setOnClickListener(v -> captureRequested = true);
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());
    }

    @Override
    protected void onResume() {
        super.onResume();
        previewActive = true;
        try {
            // Camera.open throws RuntimeException when the camera cannot be connected. That case
            // joins the null check below.
            camera = Camera.open();
        } catch (RuntimeException e) {
            camera = null;
        }
        if (camera == null) {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.camera_unavailable)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, new DialogClickListener(1, this))
                    .show();
            return;
        }
        FrameLayout container = findViewById(R.id.previewContainer);
        // Old previews are removed first, so each resume leaves exactly one CameraPreview.
        container.removeAllViews();
        container.addView(new CameraPreview(this, this, this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        previewActive = false;
        if (camera != null) {
            // The preview callback is cleared before release so no frame reaches a released
            // camera. camera is then set to null, so a second pause does nothing.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        // A frame is skipped unless capture was requested and the permit is free. The flag is
        // cleared only after the permit is taken, so one request saves exactly one frame.
        if (!captureRequested || !resource.tryAcquire()) return;
        captureRequested = false;
        Camera.Size size = cam.getParameters().getPreviewSize();
        File file = new File(getCacheDir(), "capture_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The data is read as NV21, the default preview format, and the whole frame is
            // compressed at quality 90.
            new YuvImage(data, ImageFormat.NV21, size.width, size.height, null)
                    .compressToJpeg(new Rect(0, 0, size.width, size.height), 90, out);
            setResult(RESULT_OK, new android.content.Intent().putExtra("filepath", file.getAbsolutePath()));
            finish();
        } catch (java.io.IOException e) {
            // On a write error the screen stays open with the flag already cleared, so the user
            // has to press capture again.
            showErrorDialog(e.getMessage(), null, false);
        } finally {
            resource.release();
        }
    }
}
