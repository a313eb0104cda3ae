package app.call.tasks

import androidx.appcompat.app.AppCompatActivity
import app.ui.dialog.NotReachableDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import vn.fenmelio.velsaren.VelsaRenApplication

class DelayedDialogShower(private val application: VelsaRenApplication, completion: Any? = null) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = run()

    suspend fun run() {
        delay(1000L)
        val activity = application.activityLifecycleCallbacks.b ?: return
        if (activity is AppCompatActivity) {
            NotReachableDialog.Companion.newInstance().show(activity.supportFragmentManager, null)
        }
    }
}
