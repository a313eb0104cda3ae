/*
 * Lists the runtime permissions the app requests and checks the storage ones against a context;
 * hasPermission answers with hasMissingPermissions, so both return true while something is still
 * ungranted.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * The runtime permissions the chat asks for: storage (gallery, video files) and camera.
 */
public final class PermissionChecker {
    public static final String[] PERMISSIONS = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
    /**
     * permissions and storagePermissions point to the very same array object as PERMISSIONS, so a
     * change to one element shows through all three names.
     */
    public static final String[] permissions = PERMISSIONS;
    public static final String[] storagePermissions = PERMISSIONS;
    public static final String[] cameraPermissions = {"android.permission.CAMERA"};

    private PermissionChecker() {
    }

    /** True while any storage permission is not granted yet. */
    public static boolean hasMissingPermissions(Context context) {
        // Only the storage pair is checked, the camera array is never consulted here, and the loop
        // stops at the first ungranted entry.
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    /** Callers ask before requesting: true means a storage permission must still be requested. */
    public static boolean hasPermission(Context context) {
        return hasMissingPermissions(context);
    }
}
