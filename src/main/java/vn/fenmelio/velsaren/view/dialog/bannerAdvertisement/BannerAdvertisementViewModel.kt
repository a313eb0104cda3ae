/*
 * Fetches and updates a device's banner data on the IO dispatcher and publishes each outcome as a
 * PaymentState to one of two LiveData streams. getBannerInfo fills bannerInfo and updateBannerInfo
 * fills bannerRequest. Both methods launch in viewModelScope, so they are cancelled when the view
 * model is cleared, and they can finish in any order.
 */
package vn.fenmelio.velsaren.view.dialog.bannerAdvertisement

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api2.ApiProvider
import device.DeviceIdProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.core.ResultUnwrapper as ApiCalls
import repository.DeviceRepository
import app.result.EmptyResult
import app.result.PaymentState

internal class BannerAdvertisementViewModel(app: Application) : AndroidViewModel(app) {
    private val _bannerInfo = MutableLiveData<PaymentState>()
    val bannerInfo: LiveData<PaymentState> = _bannerInfo

    private val _bannerRequest = MutableLiveData<PaymentState>()
    val bannerRequest: LiveData<PaymentState> = _bannerRequest

    fun updateBannerInfo(request: BannerRequest) {
        viewModelScope.launch(Dispatchers.IO) {
            // A null result from the call is published as EmptyResult
            _bannerRequest.postValue(ApiCalls.safeApiCall {
                ApiProvider.provideApi(getApplication<Application>())
                    .updateGuestBanner(request)
            } ?: EmptyResult)
        }
    }

    fun getBannerInfo(isTablet: Boolean) {
        // postValue is needed here because the result arrives on an IO thread. The isTablet flag
        // is sent as the string "Tablet" or "Phone", so true becomes "Tablet".
        viewModelScope.launch(Dispatchers.IO) {
            _bannerInfo.postValue(ApiCalls.safeApiCall {
                DeviceRepository.getBannerModel(
                    ApiProvider.provideApi(myapp = getApplication<Application>()),
                    isTablet = if (isTablet) "Tablet" else "Phone",
                    deviceId = DeviceIdProvider.getUniqueDeviceId()
                )
            } ?: EmptyResult)
        }
    }
}
