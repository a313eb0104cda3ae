package app.viewmodel

import android.app.Application
import api2.ApiProvider
import app.result.EmptyResult
import util.AppCoroutines

/**
 * Loads the appointment calendar and publishes the result.
 */
class StatusPublisher(
    private val owner: OrderViewModel
) {

    /**
     * The calendar is loaded on the IO context; a null result becomes EmptyResult.
     */
    suspend fun run() {
        val api = ApiProvider.provideApi(owner.getApplication<Application>())
        val liveData = owner.itemSelection
        val result = AppCoroutines.withIo { api.getAppointmentCalendar() }
        liveData.i(result ?: EmptyResult)
    }
}
