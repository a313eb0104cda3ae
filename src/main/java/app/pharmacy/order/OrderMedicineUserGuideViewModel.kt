/*
 * Loads the medicine-delivery guide for a screen. fetchSteps publishes LoadingResult at once, then
 * on the view model's coroutine scope calls the API through ResultUnwrapper.safeApiCall and
 * publishes what it returns, or EmptyResult when that is null; steps is the read-only view of
 * stepsMutable.
 */
package app.pharmacy.order

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api2.ApiProvider
import app.core.ResultUnwrapper
import app.result.EmptyResult
import app.result.LoadingResult
import app.result.PaymentState
import kotlinx.coroutines.launch

/**
 * The steps of the medicine-delivery guide: loading, then SuccessResult with the step names in
 * order, or the failure; a missing guide gives EmptyResult.
 */
class OrderMedicineUserGuideViewModel(application: Application) : AndroidViewModel(application) {
    private val stepsMutable = MutableLiveData<PaymentState>()
    val steps: LiveData<PaymentState> = stepsMutable

    fun fetchSteps() {
        stepsMutable.value = LoadingResult
        viewModelScope.launch {
            val result = ResultUnwrapper.safeApiCall {
                ApiProvider.provideApi(getApplication()).getMedicineDeliveryGuide().userGuides?.map { it.stepName }
            }
            // Setting value directly is allowed here because viewModelScope launches on the main
            // dispatcher by default.
            stepsMutable.value = result ?: EmptyResult
        }
    }
}
