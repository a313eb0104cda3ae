/*
 * Holds the intent extra keys and the request code 321 shared by the call permission screen.
 */
package vn.fenmelio.milatro.call;

public final class CallPermissionActivityKt {
    private static final String CHECK_ONLY_AUDIO = "check_only_audio";
    private static final String EXTRA_PERMISSIONS = "extra_permissions";
    public static final int PERMISSION_CODE = 321;
}
