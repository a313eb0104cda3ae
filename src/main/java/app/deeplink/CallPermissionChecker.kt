/*
 * Decides, once a user token exists, whether to take the user through the overlay, camera and
 * microphone permissions for calls. checkCallPermission gets a service-activation flag from a
 * cached preference or, when a fresh check is due, from the API. It then reports the device's
 * permission states and, only for a true flag, asks for the overlay permission and runs
 * requestCallPermissions. That method chooses between the permission activity and one of two
 * dialog kinds, using per-permission flags from MilatroPrefManager and the shared callDialogShown
 * flag.
 */
package app.deeplink

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import api2.ApiProvider
import app.payment.model.TrackUserPermissionTask
import device.DeviceIdProvider
import app.dialog2.CallPermissionDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.payment4.AppUtils
import app.event.UserPreferences
import vn.fenmelio.velsaren.VelsaRenApplication
import vn.fenmelio.velsaren.model.permission.TrackUserPermissionRequest
import vn.fenmelio.velsaren.view.activity.MainActivity
import vn.fenmelio.milatro.R
import vn.fenmelio.milatro.MilatroPrefManager
import vn.fenmelio.milatro.call.CallPermissionsActivity

class CallPermissionChecker(val activity: MainActivity) {
    fun checkCallPermission() {
        if (AppUtils.isTokenEmpty()) return

        activity.lifecycleScope.launch {
            var checkResult = false
            val userPreferences = AppUtils.getUserPreferences(activity)
            // Between checks the last stored answer is reused, and it is false when nothing has
            // been stored.
            if (!UserPreferences.isMkserviceCheckDue()) {
                checkResult = UserPreferences.prefs?.getBoolean("has_mkservice", false) ?: false
            } else {
                try {
                    val api = ApiProvider.provideApi(activity)
                    // Only the network call runs on IO; the coroutine stays on the main thread for
                    // the UI work that follows.
                    val response = withContext(Dispatchers.IO) {
                        api.getHasMkServiceActivated()
                    }
                    // The time and the raw answer are stored, and the nullable answer counts as
                    // active only when it is exactly true.
                    UserPreferences.setMkserviceCheck(
                        System.currentTimeMillis(),
                        response.hasServiceInvActivated
                    )
                    checkResult = response.hasServiceInvActivated == true
                } catch (e: Exception) {
                    // checkResult stays false when the request fails
                }
            }
            // Permission states are reported whatever the result, including after a failed
            // request.
            trackUserPermissions(checkResult)

            if (!checkResult) {
                return@launch
            }

            val bottomNav = activity.findViewById<View>(vn.fenmelio.velsaren.ai.R.id.nav_bottom)
            activity.askForOverlayPermission(bottomNav)

            requestCallPermissions()
        }
    }

    companion object {
        /**
         * Because it lives in the companion, this flag is shared by every checker in the process;
         * it only chooses between dialog kinds 1 and 2, and it can be changed only through
         * setCallDialogShown.
         */
        private var callDialogShown = false

        fun setCallDialogShown(value: Boolean) {
            callDialogShown = value
        }

        /** MultiClickListener kind 3: opens the system permission settings. */
        @JvmStatic
        fun handleSettingsClick(checker: CallPermissionChecker, view: View) {
            checker.activity.startPermissionSystemSettings()
        }
    }

    @SuppressLint("NewApi")
    private fun requestCallPermissions(){
        val recordAudio = isPermissionDenied(Manifest.permission.RECORD_AUDIO)
        val accessCam = isPermissionDenied(Manifest.permission.CAMERA)

        val milatroPrefManager =
            MilatroPrefManager.getInstance(activity.applicationContext)
        // Nothing happens when both camera and microphone are granted; each stored flag defaults
        // to true, and the permission activity is started only when both flags are still true.
        if (recordAudio || accessCam) {
            val shouldShowCameraRequest: Boolean = milatroPrefManager.get(Manifest.permission.CAMERA, true)
            val shouldShowRecordAudioRequest: Boolean = milatroPrefManager.get(Manifest.permission.RECORD_AUDIO, true)
            val shouldShowRequest = shouldShowRecordAudioRequest && shouldShowCameraRequest

            // Camera can no longer be requested here: point the user to the system settings
            if (!shouldShowCameraRequest && accessCam) {
                val rootView = activity.window.decorView.findViewById<View>(android.R.id.content)
                activity.showErrorSnackbar(
                    rootView,
                    activity.getString(R.string.error_permission_video),
                    vn.fenmelio.velsaren.ai.R.string.dlg_allow
                ) {
                    activity.startPermissionSystemSettings()
                }
            }

            // Both permissions are requested even when only one is denied. Example: if the camera
            // is denied and its flag is false, the snackbar above appears and a dialog is also
            // shown, kind 1 until callDialogShown is set and kind 2 after that.
            if (shouldShowRequest) {
                val permissions = arrayOf<String>(
                    Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO
                )
                CallPermissionsActivity.startForResult(
                    activity,
                    false,
                    *permissions
                )
            } else if (!callDialogShown) {
                CallPermissionDialog.newInstance(1)
                    .show(activity.supportFragmentManager, null)
            } else {
                CallPermissionDialog.newInstance(2)
                    .show(activity.supportFragmentManager, null)
            }
        }
    }

    /**
     * Sends the device's permission states (notifications, microphone, camera, location) after a
     * check; the request has no field for the check result itself. Failures are swallowed by
     * TrackUserPermissionTask.
     */
    private suspend fun trackUserPermissions(hasServiceActivated: Boolean) {
        // An empty version is sent when the name is null or the package lookup throws.
        val version = try {
            activity.packageManager.getPackageInfo(activity.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            ""
        }
        // Each state is sent as the string true or false, and for the three permissions true means
        // not denied.
        val request = TrackUserPermissionRequest(
            DeviceIdProvider.getUniqueDeviceId(), "${Build.MANUFACTURER} ${Build.MODEL}", "Android",
            Build.VERSION.RELEASE, version,
            NotificationManagerCompat.from(activity).areNotificationsEnabled().toString(),
            (!isPermissionDenied(Manifest.permission.RECORD_AUDIO)).toString(),
            (!isPermissionDenied(Manifest.permission.CAMERA)).toString(),
            (!isPermissionDenied(Manifest.permission.ACCESS_FINE_LOCATION)).toString()
        )
        TrackUserPermissionTask(activity.application as VelsaRenApplication, request).run()
    }

    /**
     * Compares only against PERMISSION_DENIED; callers negate the result to report a permission as
     * granted.
     */
    private fun isPermissionDenied(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(activity, permission) ==
                PackageManager.PERMISSION_DENIED
    }
}
