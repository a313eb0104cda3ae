/*
 * Decodes the source Uri through the activity's ContentResolver. When photoPath points at a camera
 * file whose EXIF tag asks for it, the bitmap is rotated. The result is written to a new cache
 * file, and the returned file Uri replaces the content Uri for the later crop. Any I/O failure
 * propagates from call as the Callable's exception.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.concurrent.Callable;

import app.event.ImagePicker;

/**
 * Run off the main thread by ImagePicker: decodes the picked image, turns a camera photo
 * (photoPath set) upright by its EXIF orientation, saves it as a JPEG in the cache and returns that
 * file's Uri, which ImagePicker then crops.
 */
public final class ImageDecodeTask implements Callable<Uri> {
    private final String photoPath;
    private final ImagePicker picker;
    private final Uri source;

    /** kind is the merged lambda's index; ImagePicker always passes 7. */
    public ImageDecodeTask(String photoPath, ImagePicker picker, Uri source, int kind) {
        this.photoPath = photoPath;
        this.picker = picker;
        this.source = source;
    }

    @Override
    public Uri call() throws Exception {
        Bitmap bitmap;
        try (InputStream in = picker.activity.getContentResolver().openInputStream(source)) {
            bitmap = BitmapFactory.decodeStream(in);
        }
        if (photoPath != null) {
            // The orientation is read from the file at photoPath, not from source; a missing tag
            // counts as normal, giving 0 degrees.
            int orientation = new ExifInterface(photoPath).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // Only the three pure rotations map to an angle; mirrored or transposed values fall to
            // 0, and the bitmap is saved as decoded.
            float degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                    : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                    : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
            if (degrees != 0) {
                bitmap = ImagePicker.rotate(bitmap, degrees);
            }
        }
        // The millisecond timestamp gives each pick its own name, so an earlier file is not
        // overwritten.
        File out = new File(picker.activity.getCacheDir(), "picked" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
        }
        return Uri.fromFile(out);
    }
}
