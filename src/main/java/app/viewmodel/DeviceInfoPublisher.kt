/*
 * Builds the API from the owner's Application and runs the banner request through the IO helper.
 * It posts the outcome to the owner's errorLive, and a null result is posted as EmptyResult.
 */
package app.viewmodel

import android.app.Application
import api2.ApiProvider
import repository.DeviceRepository
import device.DeviceIdProvider
import app.result.EmptyResult
import util.AppCoroutines

/**
 * Loads the device info for this device and publishes the result.
 */
class DeviceInfoPublisher(
    private val owner: HealthRecordViewModel,
    private val isTablet: Boolean
) {

    suspend fun run() {
        val liveData = owner.errorLive
        val result = AppCoroutines.withIo {
            val api = ApiProvider.provideApi(owner.getApplication<Application>())
            // The device class string sent to the server comes only from the isTablet flag given
            // at construction.
            val mobileType = if (isTablet) "Tablet" else "Phone"
            val deviceId = DeviceIdProvider.getUniqueDeviceId()
            DeviceRepository.getBannerModel(api, mobileType, deviceId)
        }
        liveData.postValue(result ?: EmptyResult)
    }
}
