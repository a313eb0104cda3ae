// Stand-in for an R8-merged static of com.google.android.gms.common.util.PlatformVersion
// (k = isAtLeastO), which no reachable registry serves.
package kotlinx.coroutines;

public final class x_2 {
    private x_2() {}

    /** True on Android 8.0 (API 26) and later. */
    public static boolean k() {
        return android.os.Build.VERSION.SDK_INT >= 26;
    }
}
