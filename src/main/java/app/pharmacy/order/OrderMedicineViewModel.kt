/*
 * Holds the state for a medicine-order screen: the chosen delivery address, one page of
 * prescriptions and the order history, each published through LiveData. Placing an order takes two
 * chained steps. uploadFiles sends the picked files as multipart parts, then submitOrder posts an
 * order with the returned URLs, the selected address id and the review text. fetchAddress and
 * fetchPrescriptions load on the IO dispatcher and publish with postValue, while the Rx callbacks
 * set the inherited loading, result and error on the main thread.
 */
package app.pharmacy.order

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import api2.ApiProvider
import app.prescription.PrescriptionDisplay
import app.di.FileUploadRepository
import app.result.ApiResult
import app.result.EmptyResult
import app.util.ContextRunner
import util.MultipartUtils
import app.viewmodel.BaseViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.ArrayList

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.MultipartBody

import vn.fenmelio.velsaren.model.CustomerAddress
import vn.fenmelio.velsaren.model.OrderPrescriptionRequest
import vn.fenmelio.velsaren.view.pharmacy.model.HistoryPrescriptionDisplay
import vn.fenmelio.velsaren.view.pharmacy.model.OrderPrescription
import vn.fenmelio.velsaren.view.pharmacy.model.Prescriptions

class OrderMedicineViewModel (app: Application) : BaseViewModel(app) {
    private val repository: FileUploadRepository = FileUploadRepository(app)

    private val prescriptionsResultMutable = MutableLiveData<ApiResult<*>>()
    val prescriptionsResult: LiveData<ApiResult<*>> = prescriptionsResultMutable

    private val historyLoadingMutable = MutableLiveData<List<HistoryPrescriptionDisplay>>()
    val historyLoading: LiveData<List<HistoryPrescriptionDisplay>> = historyLoadingMutable

    private val addressMutable = MutableLiveData<CustomerAddress>()
    val address: LiveData<CustomerAddress> = addressMutable
    /**
     * This is null until setSelectedAddress runs or a value posted by fetchAddress arrives. A
     * posted value reaches it only later, on the main thread.
     */
    val currentAddress
        get() = address.value

    /**
     * Both lists are public, mutable and filled from the IO thread by fetchPrescriptions. Each
     * fetch clears them first, so they hold only the latest page.
     */
    val prescriptions = arrayListOf<Prescriptions>()
    val orderPrescriptions = arrayListOf<OrderPrescription>()

    // Failures while loading prescriptions are ignored
    private val exceptionHandler = CoroutineExceptionHandler { _, _ -> }

    fun setSelectedAddress(address: CustomerAddress) {
        addressMutable.value = address
    }

    fun uploadFiles(data: ArrayList<String>, review: String) {
        loading.value = true
        // The clone leaves the caller's list untouched. Its first entry is never uploaded: for [a,
        // b, c], only b and c are sent. An empty list makes removeAt(0) throw.
        val paths = data.clone() as ArrayList<String>
        paths.removeAt(0)
        val files = arrayListOf<MultipartBody.Part>()
        // Every file becomes its own part under the same form name, "files".
        paths.forEach { files.add(MultipartUtils.createFormPart(File(it), "files")) }

        compositeDisposable.add(repository.uploadMulti(files)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // URLs keep the order of the upload response, and that order is sent on to the
                // order request.
                val urls = arrayListOf<String>()
                it.forEach {
                    urls.add(it.url)
                }

                submitOrder(urls, review)
            }, {
                // On upload failure no order is submitted. Only the spinner is cleared and the
                // throwable is published.
                loading.value = false
                it.printStackTrace()

                error.value = it
            }))
    }

    private fun submitOrder(urls: ArrayList<String>, review: String) {
        // Without a selected address, -1 is sent as the address id.
        val newOrder = OrderPrescriptionRequest(currentAddress?.id ?: -1, review, urls)
        // A returned body is published as the result, and errors go to setErrorResult. Completing
        // with no value counts as success (true), the same as publishSuccessBridge.
        compositeDisposable.add(io.reactivex.Single.wrap(ApiProvider.provideApi(getApplication()).createOrderPrescription(newOrder)).toMaybe()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                loading.value = false
                result.value = it
            }, ::setErrorResult, {
                loading.value = false
                result.value = true
            }))
    }

    fun fetchAddress(ignoreSaved : Boolean = false) {
        viewModelScope.launch(Dispatchers.IO) {
            val origin = ApiProvider.provideApi(getApplication())
            try {
                val list = origin.fetchCustomerAddresses()
                // The latest addresses are requested for one business type and then filtered again
                // on that type, so only the first matching entry is used.
                val latestAddressResponse = origin.getLatestAddress("MedicineDelivery")
                val latestAddresses = latestAddressResponse.listAddress.filter {
                    it.businessType == "MedicineDelivery"
                }
                // Example: with a saved id of 7 that exists in the list, address 7 is chosen. If 7
                // is missing, or ignoreSaved makes the target 0, the default address is used, then
                // the first one. An empty list posts null.
                val targetId = if(!ignoreSaved) {
                    latestAddresses.getOrNull(0)?.customerAddressId ?: 0
                } else {
                    0
                }

                var address = list.firstOrNull {
                    it.id == targetId
                }

                if(address == null) {
                    address = list.firstOrNull {
                        it.isDefault
                    } ?: list.firstOrNull()
                }

                addressMutable.postValue(address)
            } catch(e: Exception) {
                e.printStackTrace()
                addressMutable.postValue(null)
            }
        }
    }

    fun fetchPrescriptions(pageIndex: Int, pageSize: Int) {
        // When runSafely yields null, EmptyResult is posted instead.
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            prescriptionsResultMutable.postValue(
                ContextRunner.runSafely {
                    val origin = ApiProvider.provideApi(getApplication())
                    val result = origin.getPrescriptions(pageIndex, pageSize)
                    prescriptions.clear()
                    orderPrescriptions.clear()

                    // The prescription list and the order list are each optional; a null one
                    // leaves its list empty after the clear.
                    if(result.prescriptions != null) {
                        prescriptions.addAll(result.prescriptions)
                    }

                    if(result.orderPrescriptions != null) {
                        // In the server's order, as historyList below shows them: a row's index is its order's.
                        orderPrescriptions.addAll(result.orderPrescriptions)
                    }

                    val historyList = arrayListOf<HistoryPrescriptionDisplay>()
                    result.orderPrescriptions?.forEach {
                        historyList.add(
                            HistoryPrescriptionDisplay(
                                it.drugStoreName,
                                "${it.totalMedicine} loại thuốc | ${it.paymentAmountDisplay}",
                                it.timeDisplay
                            )
                        )
                    }

                    historyLoadingMutable.postValue(historyList)

                    // With null prescriptions, data is null. Missing names show "n.a" and a
                    // missing date shows as empty.
                    val data= result.prescriptions?.map {
                        PrescriptionDisplay(
                            it.customerName ?: "n.a",
                            it.collaboratorName ?: "n.a",
                            it.finishedDateDisplay ?: ""
                        )
                    }

                    return@runSafely data
                } ?: EmptyResult
            )
        }
    }

    companion object {
        // Entry points of ServiceResultConsumer (codes 20 to 22): each hands the value to its callback.
        @JvmStatic fun dispatchFirstBridge(callback: Function1<Any?, Any?>, value: Any?) { callback(value) }
        @JvmStatic fun dispatchSecondBridge(callback: Function1<Any?, Any?>, value: Any?) { callback(value) }
        @JvmStatic fun dispatchThirdBridge(callback: Function1<Any?, Any?>, value: Any?) { callback(value) }
        // ActionDispatcher code 22: the order request completed without a body, which counts as success.
        @JvmStatic fun publishSuccessBridge(viewModel: OrderMedicineViewModel) {
            // It uses setValue, so it must run on the main thread.
            viewModel.loading.value = false
            viewModel.result.value = true
        }
    }
}
