package app.call.tasks

import androidx.appcompat.app.AppCompatActivity
import app.ui.dialog.NotReachableDialog
import kotlinx.coroutines.delay
import vn.fenmelio.velsaren.VelsaRenApplication

class DelayedDialogShower(private val application: VelsaRenApplication) {
    suspend fun run() {
        delay(1000L)
        val activity = application.activityLifecycleCallbacks.activity ?: return
        if (activity is AppCompatActivity) {
            NotReachableDialog.newInstance().show(activity.supportFragmentManager, null)
        }
    }
}
