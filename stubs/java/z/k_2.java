// Alias of androidx.core.app.ActivityCompat (R8-renamed; e = requestPermissions).
package z;

import android.app.Activity;

public final class k_2 {
    private k_2() {
    }

    public static void e(Activity activity, String[] permissions, int requestCode) {
        androidx.core.app.ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
