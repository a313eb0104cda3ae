/*
 * Fetches an appointment's detail by code, then looks up its rating content. loadAppointment
 * subscribes on the Android main thread, keeps the subscription in compositeDisposable, and on
 * success calls checkRating with the appointment id. checkRating runs a coroutine and posts its
 * outcome to ratingState.
 */
package app.appointment.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api2.ApiProvider
import app.melvanix.CallType
import app.result.EmptyResult
import app.viewmodel.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.launch
import app.core.ResultUnwrapper.safeApiCall as resolveRating
import vn.fenmelio.velsaren.model.Appointment

class AppointmentDetailViewModel(app: Application) : BaseViewModel(app) {

    private val mutableResult = MutableLiveData<Any>()
    private val resultData: LiveData<Any> = mutableResult

    private val mutableError = MutableLiveData<Any>()
    val ratingState: LiveData<Any> = mutableError

    /**
     * Any exception thrown inside checkRating's coroutine stops here and is dropped, so a failed
     * rating lookup leaves ratingState unchanged.
     */
    private val exceptionHandler = SilentExceptionHandler()

    private fun checkRating(id: Long) {
        viewModelScope.launch(exceptionHandler) {
            val api = ApiProvider.provideApi(getApplication())
            val response = resolveRating {
                Triple(api.getRatingContent("Appointment", id), id, CallType.Appointment)
            }
            // postValue is used because the coroutine may not be on the main thread; a null
            // response becomes EmptyResult, so observers still receive a value.
            mutableError.postValue(response ?: EmptyResult)
        }
    }

    fun loadAppointment(code: String) {
        val api = ApiProvider.provideApi(getApplication())
        val observable = api.getAppointmentHistoryDetail(code)
        compositeDisposable.add(
            com.google.android.material.datepicker.f_2.s(observable, observable, AndroidSchedulers.mainThread(), 0)
                .subscribe(
                    { appointment: Appointment ->
                        result.value = appointment
                        // The rating lookup starts only after the detail arrives, because it needs
                        // the appointment's id, converted to Long.
                        checkRating(appointment.id.toLong())
                    },
                    { setErrorResult(it) }
                )
        )
    }

    companion object {
        // SuggestionResultConsumer cases 16 and 17 hand the value to the callback it was built with.
        @JvmStatic fun dispatchFirst(target: (Any?) -> Any?, value: Any?) { target(value) }
        @JvmStatic fun dispatchSecond(target: (Any?) -> Any?, value: Any?) { target(value) }
    }
}
