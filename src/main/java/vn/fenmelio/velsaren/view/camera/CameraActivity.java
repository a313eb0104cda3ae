/*
 * Runs a camera preview bound to this activity's lifecycle and collects photos. Each picture taken
 * is written to a new cache file, and its path is counted only once the write reports a file. The
 * shutter is refused once the count reaches limit or while a capture is still running. Done
 * publishes the gathered paths on EventBus2 and finishes.
 */
package vn.fenmelio.velsaren.view.camera;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;

import java.io.File;
import java.util.ArrayList;

import app.event.EventBus2;
import app.event.EventCamera;
import app.ui.click.BaseActivity;
import camera.CameraClickListener;
import kotlin.jvm.functions.Function1;
import vn.fenmelio.velsaren.ai.R;

/**
 * Takes up to "limit" photos into the cache folder; Done posts their paths as an EventCamera
 * and closes.
 */
public final class CameraActivity extends BaseActivity {
    /**
     * Holds only files whose save succeeded, in the order their writes finished.
     */
    private final ArrayList<String> paths = new ArrayList<>();
    private CameraView cameraView;
    private int limit;

    public static void handleDialogClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static void invokeUploadCallback(Function1 callback, Object value) {
        callback.invoke(value);
    }

    public static void invokeResultCallback(Function1 callback, Object value) {
        callback.invoke(value);
    }

    public static void invokeErrorCallback(Function1 callback, Object value) {
        callback.invoke(value);
    }

    /** Shutter. */
    public static void onFirstButtonClick(CameraActivity activity, View view) {
        // The limit counts saved files, so a picture still being written is not yet counted.
        // isTakingPicture keeps a second tap from starting another capture in the meantime.
        if (activity.paths.size() < activity.limit && !activity.cameraView.isTakingPicture()) {
            activity.cameraView.takePicture();
        }
    }

    /** Front / back camera. */
    public static void onSecondButtonClick(CameraActivity activity, View view) {
        activity.cameraView.toggleFacing();
    }

    /** Done. */
    public static void onOtherButtonClick(CameraActivity activity, View view) {
        // The list itself is posted, not a copy; it is empty when nothing was saved.
        EventBus2.onNext(new EventCamera(activity.paths));
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        // A missing "limit" allows one photo.
        limit = getIntent().getIntExtra("limit", 1);
        TextView count = findViewById(R.id.tvCount);
        cameraView = findViewById(R.id.cameraView);
        // The camera opens and closes with this activity's lifecycle.
        cameraView.setLifecycleOwner(this);
        cameraView.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(PictureResult result) {
                // Each picture gets its own file, named by the current time in milliseconds.
                File file = new File(getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
                result.toFile(file, saved -> {
                    // A null file means the write failed; the picture is dropped and the count
                    // stays as it was.
                    if (saved == null) return;
                    paths.add(saved.getAbsolutePath());
                    count.setText(paths.size() + "/" + limit);
                });
            }
        });
        // The counter starts at zero against the limit, for example "0/3".
        count.setText("0/" + limit);
        findViewById(R.id.btnCapture).setOnClickListener(new CameraClickListener(this, 0));
        findViewById(R.id.btnSwitch).setOnClickListener(new CameraClickListener(this, 1));
        findViewById(R.id.btnDone).setOnClickListener(new CameraClickListener(this, 2));
    }
}
