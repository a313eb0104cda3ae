/*
 * A thin static wrapper over ContextCompat.checkSelfPermission.
 */
package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Runtime permission check of the call client. */
public final class PermissionUtils {
    private PermissionUtils() {
    }

    /** PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED. */
    public static int checkPermission(Context context, String permission) {
        // Compare the result with PERMISSION_GRANTED; this call only reports the current grant and
        // never asks the user.
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
