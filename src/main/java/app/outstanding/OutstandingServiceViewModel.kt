/*
 * Loads a guest home section and its products from the API and exposes the results as LiveData.
 * getSessionCategory fetches the section, rebuilds the public categories list from its items and
 * posts the section to categoryLiveData. getSessionProductDetail posts a section's products to
 * productDetailLiveData. Both requests send the device's unique id, the device type taken from
 * isTablet, and fixed version and platform values. Each posts EmptyResult when safeApiCall returns
 * null.
 */
package app.outstanding

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api2.ApiProvider
import app.core.ResultUnwrapper.safeApiCall
import app.result.EmptyResult
import app.result.PaymentState
import app.viewmodel.BaseViewModel
import com.blankj.utilcode.util.DeviceUtils
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import vn.fenmelio.velsaren.view.retail.model.Category
import vn.fenmelio.velsaren.view.retail.model.Photo

class OutstandingServiceViewModel(application: Application) : BaseViewModel(application) {

    private val _categoryLiveData = MutableLiveData<PaymentState>()
    val categoryLiveData: LiveData<PaymentState> get() = _categoryLiveData
    private val _productDetailLiveData = MutableLiveData<Any>()
    val productDetailLiveData: LiveData<Any> get() = _productDetailLiveData
    val categories = ArrayList<Category>()
    private var _isTablet: Boolean = false
    /**
     * Read when a request body runs. Set it before calling either fetch to send Tablet instead of
     * Phone.
     */
    var isTablet: Boolean
        get() = _isTablet
        set(value) { _isTablet = value }

    // Failures of the category request are ignored
    private val errorHandler = CoroutineExceptionHandler { _, _ -> }

    fun getSessionCategory(content: String = "", sectionId: Int = 1) {
        // Exceptions that escape the launched coroutine go to errorHandler, so nothing is posted
        // for them.
        viewModelScope.launch(errorHandler) {
            _categoryLiveData.postValue(safeApiCall {
                val api2Url = ApiProvider.apiEndpoint

                val api2Service = ApiProvider.provideApi(getApplication())

                val authToken = DeviceUtils.getUniqueDeviceId()
                val versionName =  "1.29.6"
                val platform = "android"

                val section =  api2Service.getGuestSectionDetails(sectionId, content, versionName,
                    authToken, (if (_isTablet) "Tablet" else "Phone"), platform, "YOUR_FIRST_TOKEN")

                // Clearing first means a repeated call replaces the list instead of appending to
                // it. Each item becomes one Category, with its title passed as the first two
                // arguments and its detail icon as the only Photo, at priority 1.
                categories.clear()
                for (item in section.sectionItems) {
                    categories.add(Category(item.itemTitle, item.itemTitle, item.screenHomeSectionItemId, urls = ArrayList<Photo>().apply {
                        add(Photo(url = item.itemURLIconDetail, priority = 1))
                    }))
                }
                // The value posted is the section itself, not the categories list.
                section
            } ?: EmptyResult)
        }
    }

    private var categoryJob: Job? = null
    fun getSessionProductDetail(content: String, sectionId: Int) {
        // Only the latest product detail request is kept running
        categoryJob?.cancel()
        categoryJob = viewModelScope.launch {
            _productDetailLiveData.postValue(safeApiCall {
                val api2Url = ApiProvider.apiEndpoint
                val api2Service = ApiProvider.provideApi(getApplication())

                val authToken = DeviceUtils.getUniqueDeviceId()
                val versionName =  "1.29.6"
                val platform = "android"

                return@safeApiCall api2Service.getSectionProducts(sectionId, content, versionName,
                    authToken, (if (_isTablet) "Tablet" else "Phone"), platform, "YOUR_FIRST_TOKEN")
            } ?: EmptyResult)
        }
    }
}
