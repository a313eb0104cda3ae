/*
 * Fetches the health-advice entries for one section and publishes the outcome as a PaymentState in
 * LiveData that screens observe. Set isTablet before calling getList, because it is read when the
 * request is built.
 */
package vn.fenmelio.velsaren.view.recommend_consultant

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api2.ApiProvider
import app.core.ResultUnwrapper.safeApiCall
import device.DeviceIdProvider
import kotlinx.coroutines.launch
import app.result.EmptyResult
import app.result.PaymentState

class RecommendHealthConsultantViewModel(app: Application) : AndroidViewModel(app) {
    private val _allHealthAdvice = MutableLiveData<PaymentState?>()
    val allHealthAdvice: LiveData<PaymentState?> = _allHealthAdvice
    /**
     * This is read on each request. True sends "Tablet" as the device type, and false, the
     * default, sends "Phone".
     */
    var isTablet: Boolean = false

    /**
     * Each call starts its own coroutine, so with overlapping calls the last one to finish sets
     * the value.
     */
    fun getList(sectionId: Int) {
        viewModelScope.launch {
            val api = ApiProvider.provideApi(getApplication<Application>())
            _allHealthAdvice.postValue(
                safeApiCall {
                    api.getAllHealthAdviceSection(
                        sectionId,
                        "",
                        "1.29.6",
                        DeviceIdProvider.getUniqueDeviceId(),
                        if (isTablet) "Tablet" else "Phone",
                        "android",
                        "YOUR_API_KEY"
                    )
                } ?: EmptyResult // no result from the call is published as an empty result
            )
        }
    }
}
