/*
 * Runs the delete-account screen's network work on background coroutines and reports each outcome
 * as a PaymentState. fetchData requests cancel reasons and deletion terms in parallel and posts
 * the result to fetchResultLive. deleteAccount sends the stored CanceledStatus and posts the
 * result to deleteResultLive. Both map exceptions the same way: NetException, HttpException and
 * IOException each get their own case, and anything else becomes a generic ErrorResult.
 * setCanceledStatus must be called before deleteAccount, which otherwise does nothing.
 * deleteAccount also asks Firebase Messaging for a token and passes it, or an empty string, to
 * sendDeleteRequest, which saves a device record.
 */
package app.deleteaccount

import android.app.Application
import android.os.Build
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api2.ApiProvider
import device.DeviceIdProvider
import app.event.AppGlobals
import app.result.EmptyResult
import app.result.ErrorResult
import app.result.NetworkErrorResult
import app.result.PaymentState
import app.result.SuccessResult
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import vn.fenmelio.velsaren.exception.NetException
import vn.fenmelio.velsaren.model.CanceledStatus
import vn.fenmelio.velsaren.model.DeviceInfo
import java.io.IOException

import io.reactivex.schedulers.Schedulers
class DeleteAccountViewModel(
    private val app: Application
) : AndroidViewModel(app) {

    private val fetchResult =
        MutableLiveData<PaymentState>()
    val fetchResultLive: LiveData<PaymentState> = fetchResult
    private val deleteResult =
        MutableLiveData<PaymentState>()
    val deleteResultLive: LiveData<PaymentState> = deleteResult

    /**
     * Stays null until setCanceledStatus is called; deleteAccount reads it once when it starts and
     * returns at once while it is null.
     */
    private var canceledStatus: CanceledStatus? = null

    fun setCanceledStatus(reason: CanceledStatus) {
        this.canceledStatus = reason
    }

    /**
     * Both launches share this handler. It swallows any exception thrown outside the try blocks,
     * such as one from provideApi; in that case no result is posted and the LiveData keeps its
     * last value.
     */
    private val exceptionHandler = SilentExceptionHandler()

    fun fetchData() {
        viewModelScope.launch(Dispatchers.Default + exceptionHandler) {
            val api = ApiProvider.provideApi(app)
            val result: PaymentState = withContext(Dispatchers.Default) {
                try {
                    // both requests are started in a child scope, so a failure surfaces here
                    val data = coroutineScope {
                    // The two requests run concurrently; if either one throws, coroutineScope
                    // cancels the other before rethrowing into the catch below.
                    val rsDeferred = async {
                        api.getCancelReasonsForGroup("VelsaRen.DeleteCustomer")
                    }
                    val rsTermsDeferred = async {
                        api.getDeleteAccountTerms()
                    }
                    ReasonsAndTerms(
                        rsDeferred.await(),
                        rsTermsDeferred.await().items.map {
                            // A term with a null url gets an empty string, and the fourth argument
                            // is null for every item built here.
                            DeleteTermItem(
                                it.url ?: "",
                                it.description,
                                it.listParam,
                                null
                            )
                        }
                    )
                    }
                    // A null result becomes EmptyResult; any other value is wrapped in
                    // SuccessResult.
                    data?.let { SuccessResult(it) } ?: EmptyResult
                } catch (e: Throwable) {
                    e.printStackTrace()

                    // The first matching branch wins. For example, a Retrofit HttpException with
                    // code 404 becomes ErrorResult(null, "http 404", its message), and a
                    // NetException keeps its server message and code, with "Error" used when its
                    // message is null.
                    when (e) {
                        is NetException -> {
                            ErrorResult(
                                e.serverMessage,
                                e.code,
                                e.message ?: "Error"
                            )
                        }

                        is HttpException -> {
                            ErrorResult(
                                null, "http ${e.code()}",
                                e.message()
                            )
                        }

                        is IOException -> {
                            NetworkErrorResult
                        }

                        else -> {
                            // Any other throwable keeps only its message, with "unknown" used when
                            // that is null.
                            ErrorResult(null, null, e.message ?: "unknown")
                        }
                    }
                }
            }
            // postValue is used because this coroutine runs on Dispatchers.Default, not on the
            // main thread.
            fetchResult.postValue(result)
        }
    }

    /**
     * Builds a DeviceInfo from the device id (passed twice), the device name, "Android", the given
     * token and the OS release, then passes it to saveCustomerDevice; the callbacks handed to the
     * chain do nothing with success or error, so the outcome is never reported.
     */
    private fun sendDeleteRequest(fcmToken: String) {
        val userInfo = AppGlobals.userInfo
        val body = DeviceInfo(
            DeviceIdProvider.getDeviceId(),
            DeviceIdProvider.getDeviceName(),
            0.0,
            0.0,
            "Android",
            fcmToken,
            "1.29.6",
            Build.VERSION.RELEASE,
            DeviceIdProvider.getDeviceId()
        )
        ApiProvider
            .provideApi(getApplication())
            .saveCustomerDevice(body).let { df.y(it) }
            .d(Schedulers.io())
            .b(of.b_2({}, { NoOpErrorHandler.INSTANCE.invoke(it) }, {}))
    }

    fun deleteAccount() {
        // The status is copied into a local before launching, so a later setCanceledStatus call
        // does not change a request that is already running.
        val canceledStatus = canceledStatus ?: return
        viewModelScope.launch(Dispatchers.Default + exceptionHandler) {
            val api = ApiProvider.provideApi(app)
            // the device info is sent with the FCM token, or with an empty token if it can't be fetched
            FirebaseMessaging.getInstance().token
                .addOnCompleteListener(::onTokenReceived)
                .addOnFailureListener(::onTokenFailed)
            // The token lookup above is not awaited, so this delete call runs whether or not the
            // device record has been saved.
            val result: PaymentState = withContext(Dispatchers.Default) {
                try {
                    val response = api.deleteCustomerAccount(canceledStatus)
                    response?.let { SuccessResult(it) } ?: EmptyResult
                } catch (e: Throwable) {
                    e.printStackTrace()
                    // Same mapping as in fetchData, except the result is posted to deleteResult.
                    when (e) {
                        is NetException -> {
                            ErrorResult(
                                e.serverMessage,
                                e.code,
                                e.message ?: "Error"
                            )
                        }

                        is HttpException -> {
                            ErrorResult(
                                null, "http ${e.code()}",
                                e.message()
                            )
                        }

                        is IOException -> {
                            NetworkErrorResult
                        }

                        else -> {
                            ErrorResult(null, null, e.message ?: "unknown")
                        }
                    }
                }
            }
            deleteResult.postValue(result)
        }
    }

    private fun onTokenReceived(task: Task<String>) {
        // Reading task.result on a failed task throws, which is why isSuccessful is checked first;
        // a failed lookup yields an empty token.
        val token: String = if (task.isSuccessful) task.result else ""
        sendDeleteRequest(token)
    }

    /**
     * The error itself is dropped; the device record is still saved, with an empty token.
     */
    private fun onTokenFailed(err: Exception) {
        sendDeleteRequest("")
    }

    /** The token listeners under the names app.deleteaccount.TaskListener uses. */
    object DeleteAccountCoroutine {
        /**
         * Each forwarder calls the matching private listener; forwardTokenReceived first converts
         * the RpcResult with toTask.
         */
        @JvmStatic fun forwardTokenReceived(owner: DeleteAccountViewModel, result: tasks.RpcResult<String>) = owner.onTokenReceived(result.toTask())
        @JvmStatic fun forwardTokenFailed(owner: DeleteAccountViewModel, e: Exception) = owner.onTokenFailed(e)
    }

    companion object {
        /** The device-update subscriber's callbacks (endgame.ActionConsumer 1, ActionRunnable 1). */
        @JvmStatic fun invokeCallbackBridge(callback: Function1<Any?, Any?>, value: Any?) { callback(value) }
        @JvmStatic fun consumeNothingBridge() {}
    }

}
