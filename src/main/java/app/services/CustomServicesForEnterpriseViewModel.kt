/*
 * Loads one enterprise's custom-service list from the API and publishes it to observers as a
 * screen model. fetchCustomService runs the request in viewModelScope, keeps the raw items in
 * customServices, and turns them into display items through buildDisplayItems. The result, or
 * EmptyResult when the wrapped call yields null, is posted to result.
 */
package app.services

import android.app.Application
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api2.ApiProvider
import app.core.ResultUnwrapper.safeApiCall as tryRunning
import device.DeviceIdProvider
import app.result.EmptyResult
import app.result.PaymentState
import kotlinx.coroutines.launch
import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.view.custom_services_enterprise.model.CustomService
import vn.fenmelio.velsaren.view.custom_services_enterprise.model.CustomServicesForEnterpriseUi
import vn.fenmelio.velsaren.view.custom_services_enterprise.model.DisplayItemCustomService

class CustomServicesForEnterpriseViewModel(application: Application) : AndroidViewModel(application) {

    private val _result = MutableLiveData<PaymentState>()

    val result: LiveData<PaymentState> = _result

    /**
     * Holds the raw items from the most recent response. It stays null until a fetch gets a
     * response.
     */
    var customServices: List<CustomService>? = null

    /**
     * Replaces null text fields with empty strings, so a display item never carries null text.
     */
    private fun buildDisplayItems(items: List<CustomService>): List<DisplayItemCustomService> {
        // The two colours are resolved once per call rather than once per item; enabled items get
        // the accent colour and disabled ones get grey.
        val colorTheme = ContextCompat.getColor(getApplication(), R.color.colorAccent)
        val colorGray = ContextCompat.getColor(getApplication(), R.color.color_text_grey)

        return items.map { item ->
            DisplayItemCustomService(
                urlImage = item.urlImage.orEmpty(),
                businessName = item.businessName.orEmpty(),
                actionText = item.actionText.orEmpty(),
                screenName = item.screenName.orEmpty(),
                canAction = item.canAction,
                backgroundWall = if (item.canAction) colorTheme else colorGray
            )
        }
    }

    /**
     * isTablet picks the device-type argument sent to the API: "Tablet" when true, "Phone" when
     * false.
     */
    fun fetchCustomService(id: Long, isTablet: Boolean) {
        viewModelScope.launch {
            val results = tryRunning {
                val api = ApiProvider.getApi(getApplication())
                val response = api.getPromoMixBusinessList(
                    id,
                    DeviceIdProvider.getUniqueDeviceId(),
                    "Android",
                    "",
                    if (isTablet) "Tablet" else "Phone"
                )
                // This is set before the display items are built, so it already holds the new
                // items even if the mapping below fails.
                customServices = response.items
                CustomServicesForEnterpriseUi(
                    customServiceName = response.promoMixName.orEmpty(),
                    customServiceBackgroundUrl = response.bannerUrl.orEmpty(),
                    serviceItems = buildDisplayItems(response.items)
                )
            } ?: EmptyResult
            // viewModelScope runs on the main dispatcher, so setting value directly is allowed
            // here.
            _result.value = results
        }
    }
}
