/*
 * Runs the photo flow for an activity, or for a fragment when one is given. takePicture and
 * chooseFromGallery request a permission, and on a true result ImagePickerLambda launches the
 * camera or gallery with one of this class's request codes. Results come back through
 * onActivityResult, which the host calls. It sends a camera or gallery image through
 * ImageDecodeTask to startCrop, then reads the cropped image and reports it to callback. photoPath
 * and croppedPath carry state between the launch and the result, so both must happen on the same
 * instance.
 */
package app.event;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.soundcloud.android.crop.CropImageActivity;

import java.io.File;
import java.io.InputStream;

import app.common.MultiTypeHolder;
import app.call.tasks.FunctionConsumer;
import app.call.tasks.ResultMapper;
import app.image.ImageDecodeTask;

import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.model.CheckUserResponse;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public final class ImagePicker {

    /**
     * These codes tell onActivityResult which step a result belongs to. The lambdas use the
     * gallery and camera codes, and startCrop uses the crop code.
     */
    static final int GALLERY_REQUEST_CODE = 9162;
    static final int CAMERA_REQUEST_CODE = 123;
    static final int CROP_REQUEST_CODE = 6709;

    public final FragmentActivity activity;
    public final Fragment fragment;
    /**
     * Set by the camera branch of ImagePickerLambda before launching. The camera result is decoded
     * only while this is non-null.
     */
    public String photoPath;
    /**
     * Set by startCrop to the cache file for the crop, then passed to callback next to the cropped
     * bitmap.
     */
    public String croppedPath;
    /**
     * Optional. While null, every crop result is dropped.
     */
    public CropCallback callback;
    /**
     * Largest crop width and height that startCrop passes to the crop screen.
     */
    public final int maxSize = 800;

    public ImagePicker(FragmentActivity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public final Disposable takePicture() {
        ge.e_2 rxPermissions = new ge.e_2(this.activity);
        df.l_2 rxPermissionResult = rxPermissions.a("android.permission.CAMERA");
        // Lambda index 3 falls to ImagePickerLambda's default branch, which launches the camera
        // when the permission result is true. Consumer index 0 only null-checks the lambda and
        // invokes it.
        ImagePickerLambda lambda = new ImagePickerLambda(this, 3);
        IndexedConsumer lambdaListener = new IndexedConsumer(0, lambda);
        Disposable result = rxPermissionResult.subscribe(lambdaListener);
        Intrinsics.checkNotNullExpressionValue(result, "fun takePicture(): Dispo\u2026    }\n            }\n    }");
        return result;
    }

    public final Disposable chooseFromGallery() {
        ge.e_2 rxPermissions = new ge.e_2(this.activity);
        df.l_2 rxPermissionResult = rxPermissions.a("android.permission.WRITE_EXTERNAL_STORAGE");
        // Lambda index 0 is the gallery branch. Consumer index 1 behaves like index 0.
        ImagePickerLambda lambda = new ImagePickerLambda(this, 0);
        IndexedConsumer lambdaListener = new IndexedConsumer(1, lambda);
        Disposable result = rxPermissionResult.subscribe(lambdaListener);
        Intrinsics.checkNotNullExpressionValue(result, "fun chooseFromGallery():\u2026   }\n\n            }\n    }");
        return result;
    }

    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // Routes by request code. Codes other than the three constants reach the last branch,
            // where only CAMERA_REQUEST_CODE acts.
            if (requestCode == GALLERY_REQUEST_CODE) {
                // A cancelled gallery pick does nothing, and callback is not told.
                if (resultCode == Activity.RESULT_OK) {
                    Uri source = (data != null) ? data.getData() : null;
                    // Throws NullPointerException when data is null or holds no Uri. The outer
                    // catch passes that exception on unchanged.
                    Intrinsics.checkNotNull(source);
                    // The first argument is null here, while the camera branch passes photoPath.
                    ImageDecodeTask task = new ImageDecodeTask(null, this, source, 7);
                    rf.b_2 decoder = new rf.b_2(0, task);
                    // Decoding runs off the main thread and results are delivered back on the
                    // scheduler from AndroidSchedulers.mainThread().
                    rf.h_2 flow = decoder.d(Schedulers.io());
                    Scheduler scheduler = AndroidSchedulers.mainThread();
                    df.y single = new rf.h_2(flow, scheduler, 0);
                    // Lambda index 1 casts the emitted value to Uri and calls startCrop. mapper14
                    // is wrapped as the error handler.
                    ImagePickerLambda lambda = new ImagePickerLambda(this, 1);
                    FunctionConsumer onNext = new FunctionConsumer(26, lambda);
                    ResultMapper errorMapper = ResultMapper.mapper14;
                    FunctionConsumer onError = new FunctionConsumer(27, errorMapper);
                    lf.i_2 finalConsumer = new lf.i_2(0, onNext, onError);
                    single.b(finalConsumer);
                }
            } else if (requestCode == CROP_REQUEST_CODE) {
                if (resultCode == Activity.RESULT_OK) {
                    // Reads the Uri stored under the output extra of the crop result.
                    Uri resultUri = data.getParcelableExtra("output");
                    InputStream cropStream = activity.getContentResolver().openInputStream(resultUri);
                    // decodeStream returns null for data that is not a decodable image, so
                    // callback may get a null bitmap together with a path.
                    Bitmap croppedBitmap = BitmapFactory.decodeStream(cropStream);
                    if (callback != null) {
                        callback.onCropped(croppedBitmap, croppedPath);
                    }
                } else {
                    // A cancelled or failed crop reports (null, null), so callback implementations
                    // must accept nulls.
                    if (callback != null) {
                        callback.onCropped(null, null);
                    }
                }
            } else {
                CheckUserResponse userInfo = AppGlobals.userInfo;
                if (requestCode == CAMERA_REQUEST_CODE) {
                    // Needs RESULT_OK and the path saved at launch. Otherwise nothing happens and
                    // callback is not called.
                    if (resultCode == Activity.RESULT_OK && photoPath != null) {
                        File imageFile = new File(photoPath);
                        // The camera wrote into the file at photoPath, so that file's Uri is the
                        // image source.
                        Uri source = Uri.fromFile(imageFile);
                        Intrinsics.checkNotNullExpressionValue(source, "source");
                        String photoPath = this.photoPath;
                        ImageDecodeTask task = new ImageDecodeTask(photoPath, this, source, 7);
                        rf.b_2 decoder = new rf.b_2(0, task);
                        rf.h_2 flow = decoder.d(Schedulers.io());
                        Scheduler scheduler = AndroidSchedulers.mainThread();
                        df.y single = new rf.h_2(flow, scheduler, 0);
                        // Lambda index 2 also sends the Uri to startCrop, so camera and gallery
                        // images take the same crop path.
                        ImagePickerLambda lambda = new ImagePickerLambda(this, 2);
                        FunctionConsumer onNext = new FunctionConsumer(28, lambda);
                        ResultMapper errorMapper = ResultMapper.mapper15;
                        FunctionConsumer onError = new FunctionConsumer(29, errorMapper);
                        lf.i_2 finalConsumer = new lf.i_2(0, onNext, onError);
                        single.b(finalConsumer);
                    }
                }
            }
        } catch (Throwable thrown) {
            // Checked and unchecked throwables alike leave this method unchanged. The throw
            // keyword only tells the compiler the block ends.
            throw sneakyThrow(thrown);
        }
    }

    public static void startCrop(ImagePicker picker, Uri uri) {
        // Builds a new name per call, such as cropped12345.jpg, so each crop made at a different
        // millisecond gets its own cache file.
        String timestamp = "cropped" + System.currentTimeMillis() + ".jpg";
        File croppedFile = new File(picker.activity.getCacheDir(), timestamp);
        // Recorded before launching so the crop branch of onActivityResult can report the path.
        picker.croppedPath = croppedFile.getAbsolutePath();
        Uri fileUri = Uri.fromFile(croppedFile);
        int finalMaxSize = picker.maxSize;

        // Both branches build the same intent. They differ only in who starts it, which decides
        // whether the fragment or the activity receives the crop result.
        if (picker.fragment != null) {
            // The intent is read from holder.target. The extras ask for a 1:1 aspect with at most
            // maxSize, 800, pixels per side.
            MultiTypeHolder holder = new MultiTypeHolder(uri, fileUri);
            ((Intent) holder.target).putExtra("max_x", finalMaxSize);
            ((Intent) holder.target).putExtra("max_y", finalMaxSize);
            ((Intent) holder.target).putExtra("aspect_x", 1);
            ((Intent) holder.target).putExtra("aspect_y", 1);
            Class<?> cropActivity = CropImageActivity.class;
            ((Intent) holder.target).setClass(picker.activity, cropActivity);
            picker.fragment.startActivityForResult((Intent) holder.target, CROP_REQUEST_CODE);
        } else {
            MultiTypeHolder holder = new MultiTypeHolder(uri, fileUri);
            ((Intent) holder.target).putExtra("max_x", finalMaxSize);
            ((Intent) holder.target).putExtra("max_y", finalMaxSize);
            ((Intent) holder.target).putExtra("aspect_x", 1);
            ((Intent) holder.target).putExtra("aspect_y", 1);
            Class<?> cropActivity = CropImageActivity.class;
            ((Intent) holder.target).setClass(picker.activity, cropActivity);
            picker.activity.startActivityForResult((Intent) holder.target, CROP_REQUEST_CODE);
        }
    }

    /**
     * Returns a new bitmap turned by f degrees through a rotation matrix, with filtering on. For f
     * = 90, a 400x300 bitmap comes back as 300x400.
     */
    public static Bitmap rotate(Bitmap bitmap, float f) {
        Matrix n = new Matrix();
        n.postRotate(f);
        Bitmap bp2 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), n, true);
        Intrinsics.checkNotNullExpressionValue(bp2, "createBitmap(\n          \u2026   matrix, true\n        )");
        return bp2;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as is. The
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
