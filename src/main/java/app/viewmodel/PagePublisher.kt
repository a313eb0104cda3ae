/*
 * Fetches the detail for the given type through the IO helper and posts it to the owner's
 * sessionStatus. A null response becomes EmptyResult, so observers always receive a value.
 */
package app.viewmodel

import android.app.Application
import api2.ApiProvider
import app.result.EmptyResult
import util.AppCoroutines

/**
 * Loads the appointment detail for [type] and publishes the result.
 */
class PagePublisher(
    private val owner: OrderViewModel,
    private val type: Int
) {

    suspend fun run() {
        val liveData = owner.sessionStatus
        val result = AppCoroutines.withIo {
            val api = ApiProvider.provideApi(owner.getApplication<Application>())
            api.getAppointmentDetail(type)
        }
        liveData.postValue(result ?: EmptyResult)
    }
}
