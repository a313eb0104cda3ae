/*
 * Can be launched directly as a coroutine block, because invoke only calls run. run fetches
 * theming for the Android platform and device class. It stores the result in
 * DateUtils.appThemingResource and posts it to the owner's resultLive. Any Throwable from these
 * steps posts the fallback resource instead.
 */
package app.viewmodel

import kotlinx.coroutines.CoroutineScope
import android.app.Application
import api2.ApiProvider
import t7.DateUtils
import vn.fenmelio.velsaren.model.AppThemingResource

/**
 * Loads the app icon theme; publishes an "error" resource when that fails.
 */
class ThemingLoader(
    private val owner: StartupViewModel,
    private val isTablet: Boolean, completion: Any? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = run()


    suspend fun run() {
        try {
            val api = ApiProvider.provideApi(owner.getApplication<Application>())
            val mobileType = if (isTablet) "Tablet" else "Phone"
            val resource = api.getAppTheming("Android", "1.29.6", mobileType)
            // The shared field is set before the post, so observers reacting to resultLive can
            // already read it.
            DateUtils.appThemingResource = resource
            owner.resultLive.postValue(resource)
        } catch (t: Throwable) {
            owner.resultLive.postValue(AppThemingResource("error", null, null))
        }
    }
}
