/*
 * Runs a permission screen that callers open through startForResult, passing the permissions and
 * an audio-only flag as intent extras. onCreate rejects any launch without the permissions extra
 * and arms requiresCheck, so the first onResume checks or requests the permissions through the
 * base class helpers. The system's answer arrives in onRequestPermissionsResult. When every
 * permission is granted, the screen finishes with RESULT_OK. Otherwise it saves false in
 * MilatroPrefManager for each permission that needs no rationale, then finishes without a result.
 */
package vn.fenmelio.milatro.call;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import java.util.Arrays;

import vn.fenmelio.milatro.R;
import vn.fenmelio.milatro.MilatroPrefManager;

import androidx.core.app.ActivityCompat;

public final class CallPermissionsActivity extends BaseCallActivity {
    public static final Companion Companion = new Companion();
    /**
     * Set in onCreate so the first onResume checks. It is cleared after a refusal, so the next
     * onResume skips one check and sets it again.
     */
    private boolean requiresCheck;

    public enum PermissionFeatures {
        CAMERA,
        MICROPHONE
    }

    public static void startForResult(Activity activity, boolean z, String... strArr) {
        Companion.startForResult(activity, z, strArr);
    }

    public static final class Companion {
        private Companion() {
        }

        public final void startForResult(Activity activity, boolean z, String[] strArr) {
            Intent intent = new Intent(activity, CallPermissionsActivity.class);
            intent.putExtra("extra_permissions", strArr);
            intent.putExtra("check_only_audio", z);
            activity.startActivityForResult(intent, CallPermissionActivityKt.PERMISSION_CODE);
        }
    }

    private final boolean getCheckOnlyAudio() {
        return getIntent().getBooleanExtra("check_only_audio", false);
    }

    /**
     * An absent extra yields an empty array rather than null.
     */
    private final String[] getPermissions() {
        String[] stringArrayExtra = getIntent().getStringArrayExtra("extra_permissions");
        if (stringArrayExtra != null) {
            return stringArrayExtra;
        }
        return new String[0];
    }

    /**
     * Treats any -1 (denied) as failure; an empty results array counts as not granted.
     */
    private final boolean hasAllPermissionsGranted(int[] iArr) {
        if (iArr.length == 0) {
            return false;
        }
        for (int i : iArr) {
            if (i == -1) {
                return false;
            }
        }
        return true;
    }

    private final void checkPermissions() {
        String[] permissions = getPermissions();
        // Audio-only mode checks just the entry at index 1, so the array must hold at least two
        // entries. Otherwise the whole array is checked.
        if (getCheckOnlyAudio()) {
            checkPermissionAudio(permissions[1]);
        } else {
            checkPermissionAudioVideo(permissions);
        }
    }

    /**
     * Here and in checkPermissionAudioVideo, a true result from the base class check leads to a
     * system request. A false result counts as already granted and ends the screen with RESULT_OK.
     */
    private final void checkPermissionAudio(String str) {
        if (checkPermission(str)) {
            requestPermissions(str);
        } else {
            allPermissionsGranted();
        }
    }

    private final void checkPermissionAudioVideo(String[] strArr) {
        if (checkPermissions(strArr)) {
            requestPermissions(Arrays.copyOf(strArr, strArr.length));
        } else {
            allPermissionsGranted();
        }
    }

    @Override
    public void onCallServiceConnected() {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A launch without the permissions extra throws, so startForResult is the supported entry.
        if (getIntent() != null && getIntent().hasExtra("extra_permissions")) {
            supportRequestWindowFeature(1);
            setContentView(R.layout.activity_call_permissions);
            this.requiresCheck = true;
            return;
        }
        throw new RuntimeException("This Activity needs to be launched using the static startActivityForResult() method.");
    }

    @Override
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        boolean z = false;
        // Success needs both request code 321 and a non-empty result with no denial; any other
        // request code counts as refusal.
        if (i == CallPermissionActivityKt.PERMISSION_CODE && hasAllPermissionsGranted(iArr)) {
            z = true;
        }
        if (!z) {
            // On API 23 and later, each permission for which shouldShowRequestPermissionRationale
            // returns false is saved as Boolean.FALSE under its own name, and can be read back
            // with MilatroPrefManager.get.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int length = strArr.length;
                int i2 = 0;
                while (i2 < length) {
                    String str = strArr[i2];
                    i2++;
                    if (!shouldShowRequestPermissionRationale(str)) {
                        MilatroPrefManager companion = MilatroPrefManager.Companion.getInstance(getApplicationContext());
                        companion.save(str, Boolean.FALSE);
                    }
                }
            }
            // finish runs without setResult, so the caller receives the default RESULT_CANCELED.
            this.requiresCheck = false;
            finish();
            return;
        }
        this.requiresCheck = true;
        allPermissionsGranted();
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the flag is down, the check is skipped once and the flag is raised for later
        // resumes.
        if (this.requiresCheck) {
            checkPermissions();
        } else {
            this.requiresCheck = true;
        }
    }

    private final void allPermissionsGranted() {
        setResult(RESULT_OK);
        finish();
    }

    private final void requestPermissions(String... strArr) {
        ActivityCompat.requestPermissions(this, strArr, CallPermissionActivityKt.PERMISSION_CODE);
    }
}
