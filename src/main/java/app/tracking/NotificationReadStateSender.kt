/*
 * Reports a notification's read state through the API service once per send call, and any error
 * from the call is swallowed.
 */
package app.tracking

import android.content.Context
import api2.ApiProvider
import vn.fenmelio.velsaren.model.TrackingNotificationReadStateBody

class NotificationReadStateSender(private val mContext: Context, private val trackingNotificationReadStateBody: TrackingNotificationReadStateBody) {

    suspend fun send() {
        val apiService = ApiProvider.getApiService(mContext)
        try {
            apiService.markNotificationReadWithState(trackingNotificationReadStateBody)
        } catch (e: Throwable) {
            // Failures to report the read state are ignored.
        }
    }
}
