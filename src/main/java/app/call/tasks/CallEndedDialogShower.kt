package app.call.tasks

import android.Manifest
import android.content.pm.PackageManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import core.CallLogSync
import app.dialog2.CallPermissionDialog
import app.melvanix.MelvaNixDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import vn.fenmelio.velsaren.VelsaRenApplication
import vn.fenmelio.velsaren.view.activity.MainActivity
import vn.fenmelio.velsaren.view.activity.SplashActivity
import vn.fenmelio.milatro.MilatroEvent

class CallEndedDialogShower(
    private val application: VelsaRenApplication,
    private val callEnded: MilatroEvent.CallEnded,
    private val checkPermission: Boolean, completion: Any? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = run()

    suspend fun run() {
        delay(1000L)
        CallLogSync.schedule(application)
        val activity = application.activityLifecycleCallbacks.b ?: return
        if (activity is AppCompatActivity) {
            val fragmentHost = activity
            MelvaNixDialog.Companion.newInstance(callEnded.callId).show(fragmentHost.supportFragmentManager, null)
            if (!checkPermission) {
                val hasRecordPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_DENIED
                if (!hasRecordPermission &&
                    activity !is MainActivity &&
                    activity !is SplashActivity
                ) {
                    CallPermissionDialog.newInstance(2).show(fragmentHost.supportFragmentManager, null)
                }
            }
        }
    }
}
