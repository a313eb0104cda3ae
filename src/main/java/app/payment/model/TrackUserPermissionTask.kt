/*
 * Sends a permission-tracking request to the API once for each run call and discards any
 * Exception, so callers never see a failure; run must be called from a coroutine.
 */
package app.payment.model

import api2.ApiProvider
import vn.fenmelio.velsaren.VelsaRenApplication
import vn.fenmelio.velsaren.model.permission.TrackUserPermissionRequest

class TrackUserPermissionTask (private val application: VelsaRenApplication, val request: TrackUserPermissionRequest) {
    suspend fun run() {
        try {
            val apiService = ApiProvider.provideApi(application)
            apiService.trackUserPermission(request)
        } catch (ex: Exception) {
            // Bỏ qua ngoại lệ
        }
    }
}
