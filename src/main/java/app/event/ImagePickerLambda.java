/*
 * Function1 used as the callback for ImagePicker's permission and image streams, with index
 * choosing the action. Index 0 opens the gallery on a true permission result. Indexes 1 and 2 send
 * a Uri to ImagePicker.startCrop. Any other index launches the camera on a true result. A launch
 * starts from the picker's fragment when one was given, otherwise from its activity, which decides
 * who receives the result.
 */
package app.event;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import vn.fenmelio.velsaren.model.CheckUserResponse;

public final class ImagePickerLambda extends Lambda implements Function1 {
    /**
     * Fixed at construction. ImagePicker uses 0 to 3.
     */
    public final int index;
    public final ImagePicker picker;

    /**
     * Unboxes granted, so a null value throws NullPointerException and false does nothing.
     */
    public final void invoke(Boolean granted) {
        try {
            switch (index) {
                case 0:
                    if (granted) {
                        // Picks from the internal images content Uri, limited to image MIME types.
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.INTERNAL_CONTENT_URI);
                        intent.setType("image/*");

                        // When no app can handle the intent, nothing is launched and no result
                        // comes back.
                        if (intent.resolveActivity(picker.activity.getPackageManager()) != null) {
                            if (picker.fragment != null) {
                                picker.fragment.startActivityForResult(intent, ImagePicker.GALLERY_REQUEST_CODE);
                            } else {
                                picker.activity.startActivityForResult(intent, ImagePicker.GALLERY_REQUEST_CODE);
                            }
                        }
                    }
                    return;
                default:
                    if (granted) {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        if (intent.resolveActivity(picker.activity.getPackageManager()) != null) {
                            // createTempFile adds a unique part between prefix and suffix, so each
                            // capture gets a new file. A null external directory makes it fall
                            // back to the default temp directory.
                            File photoFile = File.createTempFile(
                                    "JPEG_temp_photo",
                                    ".jpg",
                                    picker.activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                            );
                            // Saved before launching so ImagePicker.onActivityResult can find the
                            // photo after the camera writes it.
                            picker.photoPath = photoFile.getAbsolutePath();
                            // The authority must match a FileProvider the app declares, or
                            // getUriForFile throws IllegalArgumentException.
                            Uri photoUri = FileProvider.getUriForFile(
                                    picker.activity,
                                    "vn.fenmelio.velsaren.ai.fileprovider",
                                    photoFile
                            );
                            // Asks the camera to write the full image to photoUri instead of
                            // returning only a thumbnail.
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);

                            CheckUserResponse userInfo = AppGlobals.userInfo;
                            if (picker.fragment != null) {
                                picker.fragment.startActivityForResult(intent, ImagePicker.CAMERA_REQUEST_CODE);
                            } else {
                                picker.activity.startActivityForResult(intent, ImagePicker.CAMERA_REQUEST_CODE);
                            }
                        }
                    }
                    return;
            }
        } catch (Throwable thrown) {
            // Checked exceptions, such as the IOException from createTempFile, leave this method
            // unchanged.
            throw sneakyThrow(thrown);
        }
    }

    public ImagePickerLambda(ImagePicker imagePicker, int i) {
        super(1);
        this.index = i;
        this.picker = imagePicker;
    }

    @Override
    public final Object invoke(Object obj) {
        // Indexes 1 and 2 expect a Uri and the others a Boolean. A value of the wrong type fails
        // the cast with ClassCastException.
        switch (index) {
            case 0:
                invoke((Boolean) obj);
                return Unit.INSTANCE;
            case 1:
            case 2:
                ImagePicker.startCrop(picker, (Uri) obj);
                return Unit.INSTANCE;
            default:
                invoke((Boolean) obj);
                return Unit.INSTANCE;
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
