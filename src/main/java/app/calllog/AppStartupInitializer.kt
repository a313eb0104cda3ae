/*
 * Suspends to fetch the missed-call list from the API for the held application; the instance is
 * called like a function.
 */
package app.calllog

import api2.ApiProvider
import app.application.ApplicationHolder

class AppStartupInitializer(private val applicationHolder: ApplicationHolder) {

    suspend operator fun invoke(): List<MissedCallResp> {
        val api = ApiProvider.provideApi(applicationHolder.getApplication())
        return api.getMilatroMissedCalls()
    }
}
