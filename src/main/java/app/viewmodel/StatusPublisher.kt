package app.viewmodel

import android.app.Application
import api2.ApiProvider
import app.result.EmptyResult
import util.AppCoroutines
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the appointment calendar and publishes the result.
 */
class StatusPublisher(
    private val owner: OrderViewModel
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /** The form OrderViewModel.loadData builds it in: the launch block of its own coroutine. */
    constructor(owner: OrderViewModel, continuation: Continuation<*>?) : this(owner)

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { run() }.startCoroutineUninterceptedOrReturn(continuation)

    /**
     * The calendar is loaded on the IO context; a null result becomes EmptyResult.
     */
    suspend fun run() {
        val api = ApiProvider.provideApi(owner.getApplication<Application>())
        val liveData = owner.itemSelection
        val result = AppCoroutines.withIo { api.getAppointmentCalendar() }
        liveData.postValue(result ?: EmptyResult)
    }
}
