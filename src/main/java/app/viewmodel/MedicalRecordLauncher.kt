package app.viewmodel

import android.app.Application
import api2.ApiProvider
import util.AppCoroutines
import vn.fenmelio.velsaren.model.MakeReadMedicalRecordRequest

/**
 * Marks a medical record as read, then checks the unread records again.
 */
class MedicalRecordLauncher(
    private val owner: HealthRecordViewModel,
    private val request: MakeReadMedicalRecordRequest
) {

    /**
     * The unread check runs only after the mark call returns, so it reflects the record just read;
     * if the call throws, the check is skipped.
     */
    suspend fun run() {
        AppCoroutines.withIo {
            val api = ApiProvider.provideApi(owner.getApplication<Application>())
            api.markMedicalRecordRead(request)
            owner.unreadRecordCheck()
        }
    }
}
