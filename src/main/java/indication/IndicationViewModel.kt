/*
 * loadIndications starts a coroutine in viewModelScope that calls the API and posts the outcome to
 * indications, which the screen observes.
 */
package indication

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api2.ApiProvider
import app.core.safeApi
import app.result.EmptyResult
import app.result.PaymentState
import kotlinx.coroutines.launch

/** The indications (tests and exams ordered) of one service, for the indication sheet. */
class IndicationViewModel(application: Application) : AndroidViewModel(application) {
    private val state = MutableLiveData<PaymentState>()
    val indications: LiveData<PaymentState> = state

    fun loadIndications(serviceId: Int) {
        viewModelScope.launch {
            // When safeApi gives null, EmptyResult is posted instead, so observers always get a
            // value; viewModelScope runs on the main dispatcher, so setting value directly is
            // allowed.
            state.value = safeApi { ApiProvider.provideApi(getApplication()).getServiceMcTypeIndications(serviceId) } ?: EmptyResult
        }
    }
}
