/*
 * Checks for a session token first. Without a token it posts EmptyResult to resultLive and makes
 * no network call. Otherwise it requests promotions and posts their items.
 */
package app.viewmodel

import android.app.Application
import api2.ApiProvider
import app.result.EmptyResult
import app.event.AppUtils as SessionUtils
import util.AppCoroutines

/**
 * Loads the promotion list when a user is signed in and publishes the result.
 */
class PromotionPublisher(
    private val owner: HealthRecordViewModel
) {

    suspend fun run() {
        val api = ApiProvider.provideApi(owner.getApplication<Application>())
        val hasToken = SessionUtils.hasToken()
        val liveData = owner.resultLive
        if (!hasToken) {
            liveData.postValue(EmptyResult)
        } else {
            // Only the items list is kept, and a null list is posted as EmptyResult on the next
            // line.
            val result = AppCoroutines.withIo { api.getPromotions(false, "", 0, 50).items }
            liveData.postValue(result ?: EmptyResult)
        }
    }
}
