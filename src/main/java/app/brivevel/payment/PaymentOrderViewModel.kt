/*
 * Places a payment order and reports progress through the status LiveData, which moves from
 * LoadingResult to an error, EmptyResult or the API result. createOrder first uploads any photos
 * once, caches their URLs, then registers the order and keeps the response. A later call reuses
 * those URLs and the stored order request id. createReOrder resubmits an existing order by id.
 */
package app.brivevel.payment

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api2.ApiProvider
import app.core.ResultUnwrapper.safeApiCall as runCatchingT
import app.di.FileUploadRepository
import app.result.EmptyResult
import app.result.ErrorResult
import app.result.LoadingResult
import app.result.PaymentState
import util.MultipartUtils
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import vn.fenmelio.velsaren.VelsaRenApplication
import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.model.FileUpload
import vn.fenmelio.velsaren.model.brivevel.ReOrderBriveVelRequest
import vn.fenmelio.velsaren.model.brivevel.RegisterBriveVelRequest
import vn.fenmelio.velsaren.model.brivevel.RegisterBriveVelResponse
import vn.fenmelio.velsaren.payment.model.PaymentMethod

class PaymentOrderViewModel(app: Application) : AndroidViewModel(app) {
    private val paymentRepository = FileUploadRepository(app)
    private val _status = MutableLiveData<PaymentState>()

    val status: LiveData<PaymentState> = _status

    /**
     * URLs of uploaded photos, kept across createOrder calls so a retry skips uploading again.
     */
    private val fileUrls = ArrayList<String>()
    var orderRequestId: Long? = -1L
    var mkServiceInvId: Long? = null
        private set
    var paymentMethod: PaymentMethod? = null
    /**
     * Last register response; its orderRequestId is sent on the next createOrder, or -1 before any
     * success.
     */
    private var registerResponse: RegisterBriveVelResponse? = null

    // Exceptions thrown inside the launched coroutines are ignored.
    private val exceptionHandler = object : CoroutineExceptionHandler {
        override val key: CoroutineContext.Key<*>
            get() = CoroutineExceptionHandler

        override fun handleException(context: CoroutineContext, exception: Throwable) {
        }
    }

    /**
     * Each path becomes one multipart part under the field name "files", and all parts go in a
     * single upload call; a null result means the upload produced nothing.
     */
    private suspend fun uploadFiles(files: List<String>): List<FileUpload>? {
        val requestFiles = files.map {
            val file = File(it)
            return@map MultipartUtils.createFormPart(file, "files")
        }
        return paymentRepository.component.uploadImagesSuspend(requestFiles)
    }

    fun createOrder(paymentMethod: PaymentMethod, args: BriveVelPaymentArgs?, note: String?) {
        // With null args the call does nothing, and status is not even set to loading.
        args ?: return
        // Set synchronously with value, so this must run on the main thread; later updates use
        // postValue from the coroutine.
        _status.value = LoadingResult
        viewModelScope.launch(exceptionHandler) {
            val defaultError = getApplication<Application>().getString(R.string.tv_da_co_loi)
            // Uploads only when there are photos and none are cached yet; after a successful
            // upload, retries skip this block.
            if (args.photos.isNotEmpty() && fileUrls.isEmpty()) {
                try {
                    // A null upload result is turned into an exception so it reaches the same
                    // error path as a failed call.
                    val fileUploaded: List<FileUpload> = uploadFiles(args.photos) ?: throw Exception(defaultError)
                    fileUrls.addAll(fileUploaded.map { it.url })
                } catch (throwable: Throwable) {
                    throwable.printStackTrace()
                    _status.postValue(ErrorResult(null, null, throwable.message ?: defaultError))
                    return@launch
                }
            }

            val request = RegisterBriveVelRequest(
                registerResponse?.orderRequestId ?: -1,
                when (args.services.size) {
                    0 -> emptyList()
                    1 -> listOf(args.services[0])
                    else -> args.services.toList()
                },
                args.question,
                fileUrls,
                args.product.mkProductId,
                args.product.mkPropertyCode,
                args.product.basePrice,
                paymentMethod.code ?: "n.a",
                note
            )

            // The response is stored only when the call returns; its first service invoice id, or
            // null for an empty list, goes into mkServiceInvId.
            val response: PaymentState? = runCatchingT {
                ApiProvider.getInstance(getApplication<Application>()).registerBriveVel(request).also { res ->
                    mkServiceInvId = if (res.mkServiceInvIds.isNotEmpty()) res.mkServiceInvIds.first() else null
                    this@PaymentOrderViewModel.registerResponse = res
                }
            }

            // A null result from the wrapped call is reported as EmptyResult.
            _status.postValue(response ?: EmptyResult)
        }
    }

    /**
     * Unlike createOrder, this does not post LoadingResult first and does not upload photos.
     */
    fun createReOrder(paymentMethod: PaymentMethod, orderRequestId: Int, note: String?) {
        viewModelScope.launch(exceptionHandler) {
            val request = ReOrderBriveVelRequest(
                orderRequestId,
                note,
                paymentMethod.code ?: "n.a",
                0L,
                arrayListOf<Int>()
            )
            val response: PaymentState? = runCatchingT {
                // The first id in mkServiceInvIds is stored in orderRequestId, or null when the
                // list is empty.
                ApiProvider.getInstance(getApplication<Application>()).reOrderBriveVel(request).also { res ->
                    this@PaymentOrderViewModel.orderRequestId =
                        if (res.mkServiceInvIds.isNotEmpty()) res.mkServiceInvIds[0] else null
                }
            }
            _status.postValue(response ?: EmptyResult)
        }
    }
}
