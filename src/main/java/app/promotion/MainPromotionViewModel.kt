/*
 * Loads promotion lists and details through ApiProvider and publishes each result to one of three
 * LiveData streams: new, history and detail. Each loader runs in viewModelScope with the shared
 * handler, wraps the call in ResultUnwrapper.safeCall, and publishes EmptyResult when that returns
 * null. Both list loaders cancel their previous job first, while detail loads also save the
 * fetched promotion.
 */
package app.promotion

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api2.ApiProvider
import app.calllog.CallLogViewModel
import app.core.ResultUnwrapper
import app.result.EmptyResult
import app.result.PaymentState
import app.viewmodel.BaseViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import vn.fenmelio.velsaren.view.promotion.model.ItemPromotion

class MainPromotionViewModel(application: Application) : BaseViewModel(application) {
    private val repository = CallLogViewModel(application)

    private val _newPromotions = MutableLiveData<PaymentState>()
    val newPromotions: LiveData<PaymentState> = _newPromotions

    private val _historyPromotions = MutableLiveData<PaymentState>()
    val historyPromotions: LiveData<PaymentState> = _historyPromotions

    private val _detailPromotions = MutableLiveData<PaymentState>()
    val detailPromotions: LiveData<PaymentState> = _detailPromotions

    // Shared by all requests; failures are silently ignored.
    private val exceptionHandler = object : CoroutineExceptionHandler {
        // Returning the CoroutineExceptionHandler key lets the coroutine context treat this object
        // as its exception handler.
        override val key: CoroutineContext.Key<*>
            get() = CoroutineExceptionHandler

        override fun handleException(context: CoroutineContext, exception: Throwable) {
        }
    }

    /**
     * Each list loader keeps its last job here, so a new call can cancel the one still running.
     */
    private var getNewPromotionListJob: Job? = null
    private var gethistoryPromotionListJob: Job? = null

    /**
     * Only getDetailPromotionList sets this, and it stays null until a detail load succeeds.
     */
    var promotion: ItemPromotion? = null

    fun getHistoryPromotionList(
        isActive: Boolean,
        content: String = "",
        page: Int = 0,
        offset: Int = 100,
    ) {
        // Cancelling first stops an older, slower response from overwriting a newer one in the
        // history stream.
        gethistoryPromotionListJob?.cancel()
        gethistoryPromotionListJob =
            viewModelScope.launch(exceptionHandler) {
                val response = ResultUnwrapper.safeCall {
                    val promotionApi = ApiProvider.provide(getApplication()).getPromotions(isActive, content, page, offset)
                    promotionApi
                }
                // viewModelScope runs on the main dispatcher, so setting value directly is allowed
                // here.
                _historyPromotions.value = response ?: EmptyResult
            }
    }

    fun getNewPromotionList(
        isActive: Boolean, content: String = "", page: Int = 0, offset: Int = 100
    ) {
        getNewPromotionListJob?.cancel()
        getNewPromotionListJob =
            viewModelScope.launch(exceptionHandler) {
                val response = ResultUnwrapper.safeCall {
                    val promotionApi = ApiProvider.provide(getApplication()).getPromotions(isActive, content, page, offset)
                    promotionApi
                }
                _newPromotions.value = response ?: EmptyResult
            }
    }

    override fun onCleared() {
        repository.cancelScope()
        super.onCleared()
    }

    fun getDetailPromotionList(id: Int) {
        // Detail loads are never cancelled, so with overlapping calls the last one to finish sets
        // the stream.
        viewModelScope.launch(exceptionHandler) {
            val response = ResultUnwrapper.safeCall {
                val promotionApi = ApiProvider.provide(getApplication()).getPromotionDetail(id)
                // This line runs only after getPromotionDetail returns, so a failed call leaves
                // the previous promotion in place.
                promotion = promotionApi.promoMix
                promotionApi
            }
            _detailPromotions.value = response ?: EmptyResult
        }
    }

}
