package app.viewmodel

import android.app.Application
import api2.ApiProvider
import app.result.EmptyResult
import util.AppCoroutines

/**
 * Loads the unread medical records and publishes the result.
 */
class UnreadPublisher(
    private val owner: CustomerRelativeViewModel
) {

    /**
     * A null response is published as EmptyResult, so the list observer always gets a value.
     */
    suspend fun run() {
        val api = ApiProvider.provideApi(owner.getApplication<Application>())
        val response = api.getUnreadMedicalRecords()
        val liveData = owner.listLive
        val result = AppCoroutines.withIo { response }
        liveData.i(result ?: EmptyResult)
    }
}
