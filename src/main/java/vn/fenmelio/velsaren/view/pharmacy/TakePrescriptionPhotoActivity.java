/*
 * Camera screen that collects prescription pages. The camera listener set in onCreate turns each
 * shot into a bitmap and passes it through TakePrescriptionPhotoActivity$BitmapCallback to
 * savePhoto. savePhoto writes the JPEG on an io thread. Back on the main thread, it appends the
 * path and refreshes the counter, preview and Done button. The static button handlers all read or
 * change the one paths list, so its size is what stops the shutter at the limit and enables Done.
 */
package vn.fenmelio.velsaren.view.pharmacy;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import app.listeners2.ServiceResultConsumer;
import app.prescription.PrescriptionPhotoClickListener;
import app.ui.click.BaseActivity;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import vn.fenmelio.velsaren.ai.R;

/**
 * Photographs a paper prescription, up to MAX_PHOTOS pages. Each shot is saved as a JPEG in the
 * cache folder off the main thread; Done answers RESULT_OK with the paths in "filepath".
 */
public final class TakePrescriptionPhotoActivity extends BaseActivity {
    /**
     * This limit is checked before each shot and shown as the counter's denominator, so with 5
     * saved pages a sixth press of the shutter does nothing.
     */
    static final int MAX_PHOTOS = 5;

    /**
     * Absolute paths of the saved JPEGs in shooting order. The last entry is the one Retake
     * removes, and the whole list is what Done returns.
     */
    private final ArrayList<String> paths = new ArrayList<>();
    /**
     * Holds the save jobs so that onDestroy can dispose them and no save callback touches views
     * after the screen is gone.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private CameraView cameraView;

    public static void invokeCallbackE(Function1 callback, Object value) {
        callback.invoke(value);
    }

    public static void invokeCallbackH(Function1 callback, Object value) {
        callback.invoke(value);
    }

    public static void invokeCallbackG(Function1 callback, Object value) {
        callback.invoke(value);
    }

    /** Close without a result. */
    public static void I(TakePrescriptionPhotoActivity activity, View view) {
        activity.finish();
    }

    /** Shutter. */
    public static void D(TakePrescriptionPhotoActivity activity, View view) {
        // A capture still in progress also blocks the shutter, so quick double taps cannot start a
        // second one. The size check counts only photos already saved.
        if (activity.paths.size() >= MAX_PHOTOS || activity.cameraView.isTakingPicture()) return;
        activity.cameraView.takePicture();
    }

    /** Done. */
    public static void C(TakePrescriptionPhotoActivity activity, View view) {
        activity.setResult(RESULT_OK, new Intent().putExtra("filepath", activity.paths));
        activity.finish();
    }

    /** Drops the last photo. */
    public static void F(TakePrescriptionPhotoActivity activity, View view) {
        if (!activity.paths.isEmpty()) {
            // Removes the newest path and deletes its file. The preview is then hidden, because
            // only the latest bitmap was ever held and the earlier one cannot be shown.
            new File(activity.paths.remove(activity.paths.size() - 1)).delete();
            activity.showPhotos(null);
        }
    }

    /** Saves a taken picture and shows it as the latest page. */
    void savePhoto(Bitmap bitmap) {
        // Runs on the main thread after the write. The path is added before showPhotos, so the
        // counter and Done already count the new page.
        Function1<Object, Unit> onSaved = path -> {
            paths.add((String) path);
            showPhotos(bitmap);
            return Unit.INSTANCE;
        };
        // A failed write leaves paths unchanged and shows the exception's message in an error
        // dialog.
        Function1<Object, Unit> onError = error -> {
            showErrorDialog(((Throwable) error).getMessage(), null, false);
            return Unit.INSTANCE;
        };
        // Disables the shutter while the write runs. doFinally enables it again whether the save
        // succeeded or failed.
        Function1<Object, Unit> onStart = disposable -> {
            findViewById(R.id.btnCapture).setEnabled(false);
            return Unit.INSTANCE;
        };
        // The millisecond timestamp gives each shot its own file name inside the app's cache
        // folder.
        File file = new File(getCacheDir(), "prescription_" + System.currentTimeMillis() + ".jpg");
        disposables.add(Single.fromCallable(() -> {
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        // Quality 90 on the 0 to 100 JPEG scale. An exception from opening or
                        // writing the file fails the Single and reaches onError, and
                        // try-with-resources still closes the stream.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    }
                    return file.getAbsolutePath();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new ServiceResultConsumer(14, onStart))
                .doFinally(() -> findViewById(R.id.btnCapture).setEnabled(true))
                .subscribe(new ServiceResultConsumer(12, onSaved), new ServiceResultConsumer(13, onError)));
    }

    /**
     * Rebuilds the counter, preview and Done state from paths. A null bitmap hides the preview, as
     * on first start and after Retake; for example, two paths give "2/5" and Done enabled.
     */
    private void showPhotos(Bitmap latest) {
        ((TextView) findViewById(R.id.tvCount)).setText(paths.size() + "/" + MAX_PHOTOS);
        ImageView preview = findViewById(R.id.ivPreview);
        preview.setImageBitmap(latest);
        preview.setVisibility(latest == null ? View.GONE : View.VISIBLE);
        findViewById(R.id.btnDone).setEnabled(!paths.isEmpty());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_prescription_photo);
        cameraView = findViewById(R.id.cameraView);
        // Ties the camera to this activity's lifecycle, so it opens and closes with the screen.
        cameraView.setLifecycleOwner(this);
        cameraView.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(PictureResult result) {
                result.toBitmap(bitmap -> {
                    // A conversion that yields null is dropped, so nothing is saved for that shot.
                    if (bitmap != null) TakePrescriptionPhotoActivity$BitmapCallback.handleBitmap(TakePrescriptionPhotoActivity.this, bitmap);
                });
            }
        });
        findViewById(R.id.ivBack).setOnClickListener(new PrescriptionPhotoClickListener(this, 0));
        findViewById(R.id.btnCapture).setOnClickListener(new PrescriptionPhotoClickListener(this, 1));
        findViewById(R.id.btnDone).setOnClickListener(new PrescriptionPhotoClickListener(this, 2));
        findViewById(R.id.btnRetake).setOnClickListener(new PrescriptionPhotoClickListener(this, 3));
        // Starts with the counter at 0/5, no preview and Done disabled.
        showPhotos(null);
    }

    @Override
    protected void onDestroy() {
        // Disposing before super stops pending saves from calling back into a destroyed activity.
        disposables.dispose();
        super.onDestroy();
    }
}
