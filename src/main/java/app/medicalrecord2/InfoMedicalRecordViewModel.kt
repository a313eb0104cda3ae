/*
 * Loads medical-record data for the screens and publishes each result through its own LiveData.
 * Record detail and the full record list are fetched with RxJava: the work runs on the io
 * scheduler, the result comes back on the main thread, and the subscription is added to
 * compositeDisposable. The grouped mc-type calls run as coroutines in viewModelScope. Their
 * results are passed through ResultUnwrapper and posted, falling back to EmptyResult in most
 * cases. loadFullDetailMcType also rebuilds a flat display list, which callers read with
 * getDisplayItemsList after its LiveData fires.
 */
package app.medicalrecord2

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api2.ApiProvider
import app.calllog.CallLogViewModel
import app.core.ResultUnwrapper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import app.result.EmptyResult
import app.viewmodel.BaseViewModel
import vn.fenmelio.velsaren.model.DetailNewRecordResponse
import vn.fenmelio.velsaren.model.FullNewMedicalRecordResponse
import vn.fenmelio.velsaren.model.MakeReadMedicalRecordRequest
import vn.fenmelio.velsaren.model.response.GroupsMCTypeResponse
import vn.fenmelio.velsaren.model.response.McGroupDisplayCode
import vn.fenmelio.velsaren.model.response.McGroupDisplayItem
import vn.fenmelio.velsaren.model.response.McTypeGroup
import vn.fenmelio.velsaren.view.dialog.bannerAdvertisement.ServiceScreen
import vn.fenmelio.velsaren.view.medical_record_v3.model.ItemDisplayMcType
import vn.fenmelio.velsaren.view.medical_record_v3.model.SingleMcTypeGroupResponse

class InfoMedicalRecordViewModel(application: Application) : BaseViewModel(application) {

    private val fullRecordLive = MutableLiveData<FullNewMedicalRecordResponse>()
    val fullRecordView: LiveData<FullNewMedicalRecordResponse> = fullRecordLive

    private val detailRecordLive = MutableLiveData<DetailNewRecordResponse>()
    private val detailRecordView: LiveData<DetailNewRecordResponse> = detailRecordLive
    /**
     * Used only so that it can be cleared in onCleared, before the base class is cleared.
     */
    private val repository = CallLogViewModel(application)

    private val fullMcTypeLive = MutableLiveData<Any>()
    val fullMcTypeView: LiveData<Any> = fullMcTypeLive

    private val fullDetailMcTypeLive = MutableLiveData<Any>()
    val fullDetailMcTypeView: LiveData<Any> = fullDetailMcTypeLive

    /**
     * This is filled only by loadFullDetailMcType, and the same instance is handed out by
     * getDisplayItemsList.
     */
    private val displayItemsList = ArrayList<ItemDisplayMcType>()

    private val recommendLive = MutableLiveData<Any>()
    val listRecommned: LiveData<Any> = recommendLive

    private val detailMcByGroupLive = MutableLiveData<Any>()
    val detailMcByGroupView: LiveData<Any> = detailMcByGroupLive

    /**
     * Passed to every launch. Exceptions that escape a launched block are handled here, so they do
     * not go on to the default handler and nothing is posted for that call.
     */
    private val dispatcher = object : CoroutineExceptionHandler {
        override val key = CoroutineExceptionHandler
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Failures of launched coroutines are ignored.
        }
    }

    override fun onCleared() {
        repository.clear()
        super.onCleared()
    }

    fun loadDetailRecord(productId: Long?) {
        // loading is set to true before the request starts and back to false on both the success
        // and error paths.
        loading.value = true

        // A null productId stays null. Otherwise toInt keeps only the low 32 bits of the Long.
        compositeDisposable.add(
            ApiProvider.provideApi(getApplication()).getNewMedicalRecordDetail(productId?.toInt())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    loading.value = false
                    detailRecordLive.value = it
                }, {
                    loading.value = false
                    error.value = it
                })
        )
    }

    /**
     * n defaults to 3 and is passed straight through to getFullMedicalRecord, together with page
     * and page_size.
     */
    fun loadFullRecord(page: Int, page_size: Int, n: Int = 3) {
        loading.value = true

        compositeDisposable.add(
            ApiProvider.provideApi(getApplication()).getFullMedicalRecord(page, page_size, n)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    loading.value = false
                    fullRecordLive.value = it
                }, {
                    loading.value = false
                    error.value = it
                })
        )
    }

    /**
     * Returns the live list itself, not a copy, so a later loadFullDetailMcType changes what the
     * caller holds.
     */
    fun getDisplayItemsList(): ArrayList<ItemDisplayMcType> {
        return displayItemsList
    }

    /**
     * Converts the single-group response into GroupsMCTypeResponse. Null groups or items become
     * empty lists, and a null isAbnormal becomes false. The other fields are copied as they are.
     */
    private fun buildGroupsResponse(
        groupMcTypeResponse: SingleMcTypeGroupResponse
    ): GroupsMCTypeResponse {
        return GroupsMCTypeResponse(
            groups = (groupMcTypeResponse.groups ?: emptyList()).map { group ->
                McTypeGroup(
                    mcGroupDisplayName = group.mcGroupDisplayName,
                    mcGroupDisplayCode = when (group.mcGroupDisplayCode) {
                        // The display code is matched exactly against the enum names. For example,
                        // "MCG_XN" maps to MCG_XN, while "mcg_xn" or null falls through to None.
                        McGroupDisplayCode.MCG_SH.name -> McGroupDisplayCode.MCG_SH
                        McGroupDisplayCode.MCG_XN.name -> McGroupDisplayCode.MCG_XN
                        McGroupDisplayCode.MCG_CDHA.name -> McGroupDisplayCode.MCG_CDHA
                        McGroupDisplayCode.Other.name -> McGroupDisplayCode.Other
                        McGroupDisplayCode.MCG_KLS.name -> McGroupDisplayCode.MCG_KLS
                        else -> McGroupDisplayCode.None
                    },
                    items = (group.items ?: emptyList()).map { item ->
                        McGroupDisplayItem(
                            fieldName = item.fieldName,
                            value = item.value,
                            unitCode = item.unitCode,
                            quotaValue = item.quotaValue,
                            isAbnormal = item.isAbnormal ?: false,
                            iconUrl = item.iconUrl,
                            mcTypeDetailId = item.mcTypeDetailId
                        )
                    }
                )
            },
            treatmentDate = groupMcTypeResponse.treatmentDate,
            timeDisplay = groupMcTypeResponse.timeDisplay,
            doctor = groupMcTypeResponse.doctor,
            location = groupMcTypeResponse.location,
            hasFooter = groupMcTypeResponse.hasFooter
        )
    }


    fun loadDetailMcByGroup(treatmentDate: Long, displayCode: Int) {
        viewModelScope.launch(dispatcher) {
            // The API call sits outside unwrap, so only the mapping in buildGroupsResponse runs
            // inside it.
            val groupMcTypeResponse = ApiProvider.provideApi(getApplication())
                .getMcTypeGroupByDisplayId(treatmentDate.toInt(), displayCode)

            // postValue delivers on the main thread. If several posts arrive before delivery, only
            // the last one is seen.
            detailMcByGroupLive.postValue(ResultUnwrapper.unwrap {
                buildGroupsResponse(groupMcTypeResponse)
            } ?: EmptyResult)
        }
    }

    fun getListRecommend(treatmentDate: Long, screenName: ServiceScreen) {
        viewModelScope.launch(dispatcher) {
            val api = ApiProvider.provideApi(getApplication())
            val result = ResultUnwrapper.unwrap {
                api.getDomainTypeSuggestions(screenName, treatmentDate)
            }
            // Unlike the other loaders, this posts whatever unwrap returns, including null, with
            // no EmptyResult fallback.
            recommendLive.postValue(result)
        }
    }

    /**
     * pageSize defaults to 3. Unlike the other mc-type calls, treatmentDate is already an Int
     * here.
     */
    fun loadFullMcType(treatmentDate: Int, page: Int, pageSize: Int = 3) {
        viewModelScope.launch(dispatcher) {
            fullMcTypeLive.postValue(ResultUnwrapper.unwrap {
                ApiProvider.provideApi(getApplication())
                    .getGroupMcTypes(treatmentDate, page, pageSize)
            } ?: EmptyResult)
        }
    }

    fun loadFullDetailMcType(treatmentDate: Long, displayCode: Long) {
        viewModelScope.launch(dispatcher) {
            fullDetailMcTypeLive.postValue(ResultUnwrapper.unwrap {
                // The list is built locally first, so displayItemsList is replaced only when the
                // fetch has succeeded and every group has been walked.
                val displayList = arrayListOf<ItemDisplayMcType>()
                val value = ApiProvider.provideApi(getApplication()).getMcTypeGroupByDisplayId(
                    treatmentDate.toInt(), displayCode.toInt()
                )

                // Each group adds a header row (viewType 1) and a viewType 0 row, then one
                // viewType 2 row for each item. For example, a group with three items gives five
                // entries: header, 0, and items colored white, black and white.
                value.groups?.forEachIndexed { _, group ->
                    displayList.add(
                        ItemDisplayMcType(
                            subHeader = group.mcGroupDisplayName,
                            viewType = 1
                        )
                    )

                    displayList.add(ItemDisplayMcType(viewType = 0))

                    // index restarts at 0 for each group, so the first item of every group is
                    // "white".
                    group.items?.forEachIndexed { index, item ->

                        displayList.add(
                            ItemDisplayMcType(
                                fieldName = item.fieldName,
                                iconUrl = item.iconUrl,
                                isAbnormal = item.isAbnormal,
                                mcTypeDetailId = item.mcTypeDetailId,
                                quotaValue = item.quotaValue,
                                unitCode = item.unitCode,
                                value = item.value,
                                viewType = 2,
                                colorBackGround = if (index % 2 == 0) "white" else "black"
                            )
                        )
                    }
                }

                // The shared list is cleared and refilled in place, so holders of the reference
                // see the new rows.
                displayItemsList.clear()
                displayItemsList.addAll(displayList)
                // The raw response is posted, not the display list. Observers read the rows
                // through getDisplayItemsList.
                return@unwrap value
            } ?: EmptyResult)
        }
    }

    /**
     * The result is discarded. No LiveData is updated and no loading or error state is set.
     */
    fun makeReadMedicalRecord(body: MakeReadMedicalRecordRequest) {
        viewModelScope.launch(dispatcher) {
            ResultUnwrapper.unwrap {
                ApiProvider.provideApi(getApplication()).markMedicalRecordRead(body)
            }
        }
    }

    /** Entry points of app.marketplace.ActionDispatcher: each hands the value to its callback. */
    companion object {
        /**
         * The value returned by the callback is ignored. All four functions behave the same way.
         */
        @JvmStatic fun acceptDetailSuccess(callback: (Any?) -> Any?, value: Any?) { callback(value) }
        @JvmStatic fun acceptDetailError(callback: (Any?) -> Any?, value: Any?) { callback(value) }
        @JvmStatic fun acceptFullDetail(callback: (Any?) -> Any?, value: Any?) { callback(value) }
        @JvmStatic fun acceptFullRecord(callback: (Any?) -> Any?, value: Any?) { callback(value) }
    }
}
