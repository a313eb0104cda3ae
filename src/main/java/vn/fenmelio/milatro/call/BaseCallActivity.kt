/*
 * Gives call screens a shared base: it binds to CallService, keeps the bound instance in
 * callService and forwards call controls (end, mute, camera, speaker, streams) to it, doing
 * nothing while no service is bound. bindCallService starts the binding, CallServiceConnection
 * stores the service and calls the subclass's onCallServiceConnected once, and onPause unbinds.
 * The permission helpers report denial rather than grant. When microphone access is denied, the
 * activity either launches CallPermissionsActivity or shows a snackbar that leads to the system
 * app settings. config lets the window appear over the lock screen and keeps the display on.
 */
package vn.fenmelio.milatro.call

import android.Manifest
import android.app.KeyguardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.net.Uri
import android.os.Build
import android.os.IBinder
import android.provider.Settings
import android.util.Log
import android.view.SurfaceView
import android.view.View
import android.view.WindowManager
import android.widget.Toast

import androidx.fragment.app.a_2
import androidx.fragment.app.Fragment

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.click2.ExpandableRowAdapter

import vn.fenmelio.milatro.R
import vn.fenmelio.milatro.MilatroPrefManager

abstract class BaseCallActivity : AppCompatActivity() {
    /**
     * Index 0 is the camera and index 1 the microphone; the methods below pick entries by these
     * positions.
     */
    private val permissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    private var callServiceConnection: ServiceConnection? = null
    /**
     * Request code for the app-details settings screen opened from the permission snackbar.
     */
    private val REQUEST_PERMISSION_SETTING: Int = 545
    /**
     * Set only by CallServiceConnection and null until the first bind completes; every control
     * method below does nothing while it is null.
     */
    var callService: CallService? = null
        private set
    var isVideoCall = false

    fun addFragment(containerViewId: Int, fragment: Fragment, fragmentTag: String? = null) {
        val supportFragmentManager = supportFragmentManager
        val fragmentTransaction = a_2(supportFragmentManager).apply {
            h(containerViewId, fragment, fragmentTag)
        }
        fragmentTransaction.k()
    }

    /**
     * Acts only when microphone access is denied. A stored flag keyed by the RECORD_AUDIO
     * permission name, true when never stored, selects launching CallPermissionsActivity for both
     * permissions; a false flag shows a snackbar whose action opens the system settings instead.
     * When the microphone is granted nothing happens.
     */
    fun checkPermission(bIsVideoCall: Boolean) {
        val shouldShowRequestPermissionRationale = MilatroPrefManager.getInstance(applicationContext).get(permissions[1], true)
        if (checkPermission(permissions[1])) {
            if (shouldShowRequestPermissionRationale) {
                CallPermissionsActivity.startForResult(this, true, *permissions)
            }
            else {
                showErrorSnackbar(window.decorView.findViewById<View>(android.R.id.content),
                    R.string.error_permission_audio,
                    "Allow Permission",
                    R.string.dlg_allow,
                    View.OnClickListener { startPermissionSystemSettings() }
                )
            }
        }
    }

    inner class CallServiceConnection: ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            Log.d("CallDebug", "onServiceConnected")
            // The cast assumes the binder comes from CallService; any other IBinder throws
            // ClassCastException.
            val binder = service as CallService.CallServiceBinder
            // Captured before the assignment so onCallServiceConnected fires only on the first
            // connection of this activity, not on later reconnections.
            val isNull = callService == null
            callService = binder.service

            if (isNull) onCallServiceConnected()
        }

        /**
         * callService is left as it was, so it still refers to the old instance after a
         * disconnect.
         */
        override fun onServiceDisconnected(name: ComponentName?) {
        }
    }

    private fun startPermissionSystemSettings(){
        // Opens this app's own details page in system settings, where the user can grant denied
        // permissions by hand.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null))
        startActivityForResult(intent, REQUEST_PERMISSION_SETTING)
    }

    fun checkPermissions(permissions: Array<String>): Boolean {
        for (permission in permissions) {
            // checkPermission returns true on denial, so this is true as soon as any listed
            // permission is denied, and false for an empty array.
            if (checkPermission(permission)) return true
        }
        return false
    }

    fun checkPermission(permission: String): Boolean {
        // -1 is PackageManager.PERMISSION_DENIED, so true means denied, not granted.
        return -1 == ContextCompat.checkSelfPermission(this, permission)
    }

    fun config() {
        // From API 27 the activity methods replace the deprecated window flags used in the else
        // branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            val keyguardManager: KeyguardManager = getApplicationContext().getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            // Only a secure keyguard that is currently locked is asked to dismiss, which prompts
            // the user for the credential; an insecure or unlocked one is left alone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && keyguardManager.isKeyguardSecure() && keyguardManager.isKeyguardLocked()) {
                keyguardManager.requestDismissKeyguard(this, null)
            }
        }
        else {
            window.addFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                    or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                    or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
            )
        }
    }

    fun toast(msg: String) {
        Toast.makeText(applicationContext, msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * super is not called, so the back key does not finish the call screen.
     */
    override fun onBackPressed() {
        // Disable
    }

    fun endCall() {
        callService?.apply {
            endCall(true)
        }
    }

    fun mute() {
        callService?.apply {
            mute(true)
        }
    }

    fun onCamera() {
        // Turns the camera on only when camera permission is not denied; otherwise it runs the
        // microphone check above with the stored isVideoCall.
        if (!checkPermission(permissions[0])) callService?.camera(true)
        else checkPermission(isVideoCall)
    }

    fun offCamera() {
        callService?.apply {
            camera(false)
        }
    }

    fun remoteStream(): SurfaceView? {
        return callService?.remoteStream()
    }

    fun localStream(): SurfaceView? {
        return callService?.localStream()
    }

    fun resumeLocalStream() {
        // Resumes the local preview only when camera permission is not denied; otherwise it does
        // nothing.
        if (!checkPermission(permissions[0])) callService?.resumeLocalStream()
    }

    /**
     * speaker(false) routes audio away from the loudspeaker; volumeOut below passes true.
     */
    fun volumeIn() {
        callService?.apply {
            speaker(false)
        }
    }

    fun switchCamera() {
        callService?.apply {
            switchCamera()
        }
    }

    fun volumeOut() {
        callService?.apply {
            speaker(true)
        }
    }

    fun unmute() {
        callService?.apply {
            mute(false)
        }
    }

    fun showErrorSnackbar(view: View, messageRes: Int, error: String,
                          actionRes: Int, clickListener: View.OnClickListener): ExpandableRowAdapter {
        // Joins the resolved message and the error as "message: error", e.g. "No mic" and "Allow
        // Permission" become "No mic: Allow Permission".
        return showErrorSnackbar(view, String.format("%s: %s",
            view.getContext().getString(messageRes), error), actionRes, clickListener)
    }

    fun showErrorSnackbar(view: View, message: String, actionRes: Int, listener: View.OnClickListener?): ExpandableRowAdapter {
        // Trims every leading and trailing character at or below the space code point, so control
        // characters are removed too.
        val msg = message.trim { it <= ' ' }
        val snackbar = ExpandableRowAdapter.make(view, msg)
        // A null listener leaves the snackbar without an action button, and actionRes is then
        // ignored.
        listener?.let { snackbar.setAction(snackbar.context.getText(actionRes), listener) }
        snackbar.show()
        return snackbar
    }

    fun bindCallService() {
        // A new connection is made on each call; only the latest one is kept, for onPause to
        // unbind.
        val connection: ServiceConnection = CallServiceConnection()
        // BIND_AUTO_CREATE starts CallService if it is not already running.
        Intent(this, CallService::class.java).also { intent ->
            bindService(intent, connection, Context.BIND_AUTO_CREATE)
        }
        callServiceConnection = connection
    }

    /**
     * Runs once, on the first connection, after callService has been set.
     */
    abstract fun onCallServiceConnected()

    /**
     * Unbinds on every pause but leaves callServiceConnection and callService set, so reconnecting
     * needs another bindCallService call.
     */
    override fun onPause() {
        super.onPause()
        callServiceConnection?.let {
            unbindService(it)
        }
    }

    companion object {
        /** The permission snackbar's action in static form (selection.SelectClickListener 22). */
        @JvmStatic
        fun onPermissionSettingsClick(activity: BaseCallActivity, view: View) = activity.startPermissionSystemSettings()
    }
}
