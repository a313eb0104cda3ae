package app.call.tasks

import kotlinx.coroutines.CoroutineScope
import app.core.ApplicationHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import vn.fenmelio.velsaren.VelsaRenApplication
import vn.fenmelio.milatro.call.CallPermissionsActivity
import vn.fenmelio.milatro.call.FakeAwaitingCallActivity
import vn.fenmelio.milatro.call.IncomingCallActivity
import vn.fenmelio.milatro.call.OutgoingCallActivity

class CallStateChecker(
    private val delayMillis: Long,
    private val application: VelsaRenApplication, completion: Any? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = run()

    suspend fun run() {
        if (delayMillis != 0L) delay(delayMillis)

        val activity = application.activityLifecycleCallbacks.b
        if (activity is IncomingCallActivity
            || activity is OutgoingCallActivity
            || activity is CallPermissionsActivity
            || activity is FakeAwaitingCallActivity
        ) {
            application.isReady = true
            return
        }
        application.isReady = false

        val currentApplication = VelsaRenApplication.instance!!
        val (remainUnread, missedUnread) = ApplicationHolder(currentApplication).loadUnreadCounts()

        if (!application.isInForeground) return

        if (remainUnread > 0 || missedUnread > 0) {
            withContext(Dispatchers.Main) { ShowDialogCoroutine(application, Pair(remainUnread, missedUnread), null).invokeSuspend(Unit) }
        }
    }
}
