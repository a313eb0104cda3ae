package dorvinor

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api2.ApiProvider
import app.calllog.CallLogViewModel
import app.calllog.CommunicationLog
import app.core.ResultUnwrapper.safeApiCall
import app.result.EmptyResult
import app.result.PaymentState as ResultState
import app.viewmodel.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import vn.fenmelio.velsaren.model.marketplace.MkServiceDetail
import vn.fenmelio.velsaren.model.marketplace.StatusDorviNor
import vn.fenmelio.velsaren.view.private_doctor.model.ItemMyDoctor
import vn.fenmelio.velsaren.view.private_doctor.model.MkServiceItem

class MyDoctorV2ViewModel(application: Application) :
    BaseViewModel(application) {

    companion object {
        /**
         * Shared by every instance and kept for the whole process, so loadMyDoctors calls the API
         * only while this is empty.
         */
        val cachedMyDoctors: MutableList<ItemMyDoctor> = ArrayList()

        /** The Rx mapper step of getMyDoctors, called through app.home.MappedCallback. */
        @JvmStatic
        fun `getMyDoctors$lambda$1`(mapper: (Any?) -> Any?, value: Any?): Any? = mapper(value)
    }

    private val repository = CallLogViewModel(application)

    private val myDoctorsLiveData = MutableLiveData<List<MkServiceItem>>()

    private val menuItemsMediator = MediatorLiveData<List<MkServiceItem>>()
    val menuItems: LiveData<List<MkServiceItem>> = menuItemsMediator

    private val doctorItemsLiveData = MutableLiveData<ResultState>()
    val doctorItems: LiveData<ResultState> = doctorItemsLiveData

    val groupItems = ArrayList<MkServiceDetail>()

    private val serviceItemsLiveData = MutableLiveData<List<ItemMyDoctor>>()
    val serviceItemsLive: LiveData<List<ItemMyDoctor>> = serviceItemsLiveData

    /**
     * Exceptions from loadNewMenuItems are swallowed, so a failure leaves doctorItems unchanged.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, e -> }

    init {
        menuItemsMediator.addSource(myDoctorsLiveData) { doctorItems ->
            // Merge with the call logs when both lists are loaded
            val callLogs = repository.callLogs.value
            // Merging runs off the main thread, so the result is posted; otherwise the doctor list
            // is shown unmerged right away.
            if (doctorItems != null && callLogs != null) {
                viewModelScope.launch(Dispatchers.Default) {
                    menuItemsMediator.postValue(
                        mergeServices(
                            doctorItems,
                            callLogs
                        )
                    )
                }
            } else {
                menuItemsMediator.value = doctorItems
            }
        }

        menuItemsMediator.addSource(repository.callLogs) { callLogs ->
            // Merge with the doctor items when both lists are loaded
            val doctorItems = myDoctorsLiveData.value
            // Unlike the doctor source, nothing is emitted until doctor items exist, because there
            // is nothing to merge yet.
            if (doctorItems != null && callLogs != null) {
                viewModelScope.launch(Dispatchers.Default) {
                    menuItemsMediator.postValue(
                        mergeServices(
                            doctorItems,
                            callLogs
                        )
                    )
                }
            }
        }
    }

    // Items with missed calls or messages come first; counts are taken from the matching call log
    private fun mergeServices(
        list: List<MkServiceItem>,
        callLogs: List<CommunicationLog>
    ): List<MkServiceItem> {

        val result = arrayListOf<MkServiceItem>()
        val normalItems = arrayListOf<MkServiceItem>()
        // Maps each opponentId to its index in callLogs; if two logs share an opponentId, the
        // later index wins.
        val missedCommunicationIndexes =
            callLogs.withIndex().map { it.value.opponentId to it.index }.toMap()

        list.forEach { mkServiceItem ->
            val opponentId = missedCommunicationIndexes[mkServiceItem.doctorMilatroUserId ?: "-1"]
                ?: -1

            if (opponentId >= 0) {
                val missedCommunication = callLogs[opponentId]
                val itemHaveCommunicationCall = mkServiceItem.copy(
                    countMissingChat = missedCommunication.unreadMsg,
                    countMissingCall = missedCommunication.missedPhoneCall,
                    countMissingVideo = missedCommunication.missedVideoCall
                )

                // A matched item with total zero still takes the log's counts but keeps its
                // original order among the normal items.
                if (missedCommunication.total > 0) {
                    result += itemHaveCommunicationCall
                } else {
                    normalItems += itemHaveCommunicationCall
                }
            } else {
                // Unmatched items have their counts reset to zero, so stale counts from an earlier
                // merge never survive.
                normalItems += mkServiceItem.copy(
                    countMissingChat = 0,
                    countMissingCall = 0,
                    countMissingVideo = 0
                )
            }
        }

        // Items with missed communication come first and normal items after, each group keeping
        // its input order.
        result += normalItems

        return result
    }

    override fun onCleared() {
        // Cancels the repository's own scope, which viewModelScope does not cover.
        repository.cancelScope()
        super.onCleared()
    }

    fun loadMyDoctors() {
        if (cachedMyDoctors.isEmpty()) {
            compositeDisposable.add(
                ApiProvider.provideApi(getApplication())
                    .getDoctorSuitableForYou()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response ->
                        val items = response.items.take(6)
                        cachedMyDoctors.clear()
                        cachedMyDoctors.addAll(items)
                        serviceItemsLiveData.value = items
                    }) {
                        setErrorResult(it)
                    }
            )
        } else {
            // The cached list itself is posted, so observers see the shared companion list.
            serviceItemsLiveData.value = cachedMyDoctors
        }

    }

    fun loadDoctorGroups() {
        compositeDisposable.add(
            ApiProvider.provideApi(getApplication())
                .getMyDoctorsV2()
                .map {
                    // Runs on the Rx upstream thread before observeOn, so groupItems is refilled
                    // off the main thread before myDoctorsLiveData updates.
                    groupItems.clear()
                    groupItems += it.groupItems
                    // The position in the group list becomes colorIndex, e.g. the third group gets
                    // colorIndex 2.
                    it.groupItems.mapIndexed { index,
                                               mkServiceDetail ->
                        mkServiceDetail.toServiceItem(
                            index
                        )
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    myDoctorsLiveData.value = it
                }) {
                    setErrorResult(it)
                }
        )
    }

    private fun MkServiceDetail.toServiceItem(index: Int) = MkServiceItem(
        id = this.supplierUserMappingId ?: 0,
        dataIndex = index,
        name = this.collaboratorAcronymName,
        description = this.medicalDomainTypeName,
        active = this.mkServiceStatus == StatusDorviNor.ACTIVED,
        avatar = this.collaboratorAvatar,
        doctorMilatroUserId = this.doctorMilatroUserId
    )

    fun loadNewMenuItems() {
        viewModelScope.launch(exceptionHandler) {
            val api = ApiProvider.provideApi(getApplication())
            doctorItemsLiveData.postValue(
                safeApiCall { api.getHomeMenuItems() } ?: EmptyResult
            )
        }
    }
}
