/*
 * Adapts a suspend block to a plain Function2 over scope and continuation, so a coroutine launcher
 * can run it. The block asks the server for unread medical records using the view model's
 * application, then posts the response on RxBus as EventCheckMedicalRecordUnRead.
 */
package app.viewmodel

import android.app.Application
import api2.ApiProvider
import core.EventCheckMedicalRecordUnRead
import core.RxBus
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Launched after a user check (PhoneAuthViewModel) or a mark-read (HealthRecordViewModel): asks the server whether the user has unread
 * medical records and publishes the answer for MainActivity. A failed request publishes nothing.
 */
class RunUnreadRecordPublish(
    private val viewModel: BaseViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * Catching Exception also catches CancellationException, so a cancelled request ends as
     * quietly as a failed one.
     */
    private val block: suspend CoroutineScope.() -> Unit = {
        try {
            val api = ApiProvider.provideApi(viewModel.getApplication<Application>())
            val response = api.checkUnreadMedicalRecords()
            RxBus.publish(EventCheckMedicalRecordUnRead(response))
        } catch (e: Exception) {
            // the notice is optional: nothing to show
        }
    }

    /**
     * Casting the suspend lambda to Function2 lets invoke forward both arguments; the result may
     * be the coroutine-suspended marker instead of Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
        (block as Function2<CoroutineScope, Continuation<Unit>, Any?>).invoke(p1, p2)
}
