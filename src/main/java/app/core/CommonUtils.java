/*
 * Groups unrelated static helpers: zxing attribute arrays filled at class load, little-endian int
 * packing in byte arrays, guarded UI-thread dispatch from a fragment, a push-intent flag check,
 * null-aware comparison and an orientation-to-degrees map.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import app.common.ExecuteTask;
import vn.fenmelio.velsaren.ai.R;

public abstract class CommonUtils {
    public final static int[] FINDER_ATTRS;
    public final static int[] VIEWFINDER_ATTRS;
    public final static int[] BARCODE_VIEW_ATTRS;

    static {
        FINDER_ATTRS = new int[]{R.attr.zxing_framing_rect_height, R.attr.zxing_framing_rect_width, R.attr.zxing_preview_scaling_strategy, R.attr.zxing_use_texture_view};
        VIEWFINDER_ATTRS = new int[]{R.attr.zxing_possible_result_points, R.attr.zxing_result_view, R.attr.zxing_viewfinder_laser, R.attr.zxing_viewfinder_laser_visibility, R.attr.zxing_viewfinder_mask};
        BARCODE_VIEW_ATTRS = new int[]{R.attr.zxing_scanner_layout};
    }

    /**
     * Stores the bytes low first at pos to pos+3, so 0x12345678 becomes 78 56 34 12; the array
     * needs room for all four bytes.
     */
    public static void writeIntLittleEndian(final byte[] data, final int value, int pos) {
        data[pos++] = (byte) value;
        data[pos++] = (byte) (value >>> 8);
        data[pos++] = (byte) (value >>> 16);
        data[pos++] = (byte) (value >>> 24);
    }

    public static int readIntLittleEndian(final byte[] data, int pos) {
        // The masks strip sign extension from the lower three bytes, and the top byte needs none
        // because the 24-bit shift pushes it out; bytes 78 56 34 12 read back as 0x12345678.
        return data[pos++] & 255 | data[pos++] << 8 & 65280 | data[pos++] << 16 & (255 << 16) | data[pos] << 24;
    }

    /**
     * The block runs only if the fragment is not detached, removing or hidden and its activity
     * exists and is neither finishing nor destroyed; otherwise it is silently dropped.
     */
    public static final void runOnUiThreadIfAttached(Fragment fragment, Function0 block) {
        Intrinsics.checkNotNull(fragment, "<this>");
        if (!fragment.isDetached() && !fragment.isRemoving() && !fragment.isHidden()) {
            final Activity activity = fragment.getActivity();
            if (activity != null) {
                final ExecuteTask task = new ExecuteTask(29, fragment, block);
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    activity.runOnUiThread(task);
                }
            }
        }
    }

    /**
     * True only when the extras hold the string "1" under that key; a null intent, the direct-boot
     * action or absent extras give false.
     */
    public static boolean hasAnalyticsFlag(Intent intent) {
        boolean enabled = false;
        if (intent == null) {
            return false;
        }

        if ("com.google.firebase.messaging.RECEIVE_DIRECT_BOOT".equals(intent.getAction())) {
            return false;
        }

        final Bundle bundle = intent.getExtras();
        if (bundle != null) {
            return "1".equals(bundle.getString("google.c.a.e"));
        }

        return enabled;
    }

    /**
     * Null sorts before any non-null value; two nulls match through the identity check.
     */
    public static final int compareNullable(Comparable a, Comparable b) {
        if (a == b) return 0;
        if (a == null) return -1;
        if (b == null) return 1;
        return a.compareTo(b);
    }

    /**
     * Codes 3 to 8 map in pairs to 180, 90 and 270; any other value, such as 1, yields 0.
     */
    public static int orientationToDegrees(int orientation) {
        switch (orientation) {
            case 3:
            case 4:
                return 180;
            case 5:
            case 6:
                return 90;
            case 7:
            case 8:
                return 270;
        }
        return 0;
    }
}
