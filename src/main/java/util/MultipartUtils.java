/*
 * Turns a file on disk into one multipart form-data part for OkHttp uploads, under the caller's
 * field name, with the file's own name as the filename.
 */
package util;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** Builds the multipart parts of file uploads. */
public final class MultipartUtils {
    private MultipartUtils() {
    }

    /** The file as form field name, sent under its own file name; images go up as image/*. */
    public static MultipartBody.Part createFormPart(File file, String name) {
        return MultipartBody.Part.createFormData(name, file.getName(), RequestBody.create(file, MediaType.parse("image/*")));
    }
}
