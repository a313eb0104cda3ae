/*
 * Loads an instant-call order's detail with its rating content and requests automatic doctor
 * assignment, publishing each request's progress as a PaymentState through its own LiveData.
 * fetchOrderDetail records the order id, and also a CallModel when a doctor is present. findDoctor
 * reuses that id, so it must follow fetchOrderDetail. Both requests run in viewModelScope with a
 * handler that consumes uncaught exceptions.
 */
package brivevel.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api2.ApiProvider
import app.result.EmptyResult
import app.result.LoadingResult
import app.result.PaymentState
import app.core.ResultUnwrapper.safeApiCall
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import vn.fenmelio.velsaren.model.CallModel
import vn.fenmelio.velsaren.model.rating.RatingContentWrapper

/**
 * ViewModel for the instant call screen after an order is submitted.
 *
 * Responsibilities:
 * - Fetch the order detail together with its rating content.
 * - Request automatic doctor assignment for the current order.
 */
class BriveVelViewModel(app: Application) : AndroidViewModel(app) {

    private val initLiveData = MutableLiveData<PaymentState>()
    val initResult: LiveData<PaymentState> = initLiveData

    private val findDoctorLiveData = MutableLiveData<PaymentState>()
    val findDoctorResult: LiveData<PaymentState> = findDoctorLiveData

    // Holds data resolved by fetchOrderDetail

    var callModel: CallModel? = null
        private set

    /**
     * Stays 0 until fetchOrderDetail runs, so a call to findDoctor before that sends 0.
     */
    var orderId: Long = 0L
        private set

    private val exceptionHandler = ExceptionHandler()

    // ------------------------------------------------------------------
    // Init
    // ------------------------------------------------------------------

    fun fetchOrderDetail(invId: Long) {
        orderId = invId
        // The loading state is set at once with value, while the final result arrives later
        // through postValue from the coroutine.
        initLiveData.value = LoadingResult
        viewModelScope.launch(exceptionHandler) {
            val result = safeApiCall {
                val api = ApiProvider.provideApi(getApplication())
                val detail = api.getBriveVelDetail(invId)
                // callModel is replaced only when the detail names a doctor user; otherwise any
                // earlier value is kept. A missing collaborator name falls back to "BS".
                if (detail.doctorMilatroUserId != null) {
                    callModel = CallModel(
                        detail.mkServiceInvId,
                        detail.doctorMilatroUserId,
                        detail.collaboratorName ?: "BS",
                        detail.collaboratorAvatar, null, null, null
                    )
                }
                // This request needs mkServiceInvId from the detail, so the two calls run in
                // order, and both results are wrapped together in BriveVelRatingData.
                val rating: RatingContentWrapper = api.getRatingContent("MKOrderCallInstant", detail.mkServiceInvId)
                BriveVelRatingData(detail, rating)
            }
            // A null from safeApiCall is published as EmptyResult.
            initLiveData.postValue(result ?: EmptyResult)
        }
    }

    // ------------------------------------------------------------------
    // Find doctor
    // ------------------------------------------------------------------

    fun findDoctor() {
        findDoctorLiveData.value = LoadingResult
        viewModelScope.launch(exceptionHandler) {
            val result = safeApiCall {
                val api = ApiProvider.provideApi(getApplication())
                api.autoAssignBriveVel(orderId)
            }
            findDoctorLiveData.postValue(result ?: EmptyResult)
        }
    }

    // ------------------------------------------------------------------
    // Exception handler
    // ------------------------------------------------------------------

    private class ExceptionHandler : CoroutineExceptionHandler {
        override val key: CoroutineContext.Key<*>
            get() = CoroutineExceptionHandler

        override fun handleException(context: CoroutineContext, exception: Throwable) {}
    }
}
