/*
 * Backs the doctor and collaborator screens with LiveData: each public load or search method calls
 * the API and publishes the response to one stream, with failures sent to setErrorResult or
 * dropped. Most calls use RxJava on the io scheduler and deliver on the main thread; suggestion
 * and nearby searches use coroutines and postValue instead. The user's own doctors are merged with
 * the call-log LiveData of an owned CallLogViewModel. The merged list is re-sorted so doctors with
 * logged activity come first, and it is re-emitted whenever either source changes.
 */
package dorvinor

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import api2.ApiProvider
import app.calllog.CallLogViewModel
import app.core.ResultUnwrapper
import kotlinx.coroutines.launch
import app.viewmodel.BaseViewModel
import app.payment4.AppUtils
import app.event.UserPreferences
import vn.fenmelio.velsaren.model.response.DoctorInfoResponse
import vn.fenmelio.velsaren.view.market_place.model.SearchCollaboratorResponse
import vn.fenmelio.velsaren.view.private_doctor.model.ItemMyDoctor
import vn.fenmelio.velsaren.view.private_doctor.model.ResponseListDepartment
import vn.fenmelio.velsaren.view.private_doctor.model.ResposeServiceUnuse
import app.search.suggestion.SearchKeyword
import app.result.EmptyResult
import app.result.PaymentState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import device.DeviceIdProvider
import app.calllog.CommunicationLog
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The CallLogViewModel held in repo is created here rather than obtained from a provider, so this
 * class also clears it.
 */
class DorviNorViewModel(application: Application) : BaseViewModel(application) {

    private val _unuseServices   = MutableLiveData<ResposeServiceUnuse>()
    val unuseServices: LiveData<ResposeServiceUnuse> get() = _unuseServices


    private val _departments = MutableLiveData<ResponseListDepartment>()
    val departments: LiveData<ResponseListDepartment> get() = _departments

    /** Tập DorviNor */
    private val _myDoctors  = MutableLiveData<List<ItemMyDoctor>>()
    /**
     * Unlike the other streams this one is a public MutableLiveData, so callers can also write to
     * it.
     */
    val doctorInfo = MutableLiveData<DoctorInfoResponse>()
    /** Nguồn nhật ký liên lạc */
    private val repo: CallLogViewModel = CallLogViewModel(application)

    /** Kết hợp 2 nguồn trên ─ tự re-emit khi nguồn nào đổi */
    private val _mergedDoctors = MediatorLiveData<List<ItemMyDoctor>>()
    val mergedDoctors: LiveData<List<ItemMyDoctor>> get() = _mergedDoctors
    /* ========= Search Results Live ========= */
    private val _searchResults = MutableLiveData<SearchCollaboratorResponse?>()
    val searchResults: LiveData<SearchCollaboratorResponse?> get() = _searchResults
    private val _nearbyCollaborators = MutableLiveData<PaymentState>()
    /**
     * Exposes the same object as the private field with no getter, so observers see the same
     * values as through the other read-only properties.
     */
    val nearbyCollaborators: LiveData<PaymentState> = _nearbyCollaborators
    private val _suggestions = MutableLiveData<PaymentState>()
    val suggestions: LiveData<PaymentState> get() = _suggestions

    /**
     * Nothing is emitted until both sources hold data. A new log list re-sorts the last merged
     * list if there is one, otherwise the raw doctor list. A new doctor list always starts from
     * the raw list. Each result is posted from a coroutine.
     */
    init {
        // Mỗi khi LiveData<List<CommunicationLog>> đổi → hợp nhất
        _mergedDoctors.addSource(repo.callLogs) { logs ->
            (mergedDoctors.value ?: _myDoctors.value)?.let { docs ->
                if (logs != null) {
                    viewModelScope.launch {
                        _mergedDoctors.postValue(
                            sortDoctors(docs, logs)
                        )
                    }
                }
            }
        }
        // The first merged value comes from whichever source completes the pair; until both
        // sources have data, mergedDoctors stays empty.
        _mergedDoctors.addSource(_myDoctors) { docs ->
            repo.callLogs.value?.let { logs ->
                if (docs != null) {
                    viewModelScope.launch {
                        _mergedDoctors.postValue(
                            sortDoctors(docs, logs)
                        )
                    }
                }
            }
        }
    }

    /**
     * When safeApiCall returns null, EmptyResult is posted, so observers get a value on every call
     * that completes. Errors thrown inside the launched block go to ErrorCoroutineContext, which
     * does nothing, so no value is posted then.
     */
    fun fetchSearchSuggestion(text: String, province: String) {
        viewModelScope.launch(ErrorCoroutineContext()) {
            val api = ApiProvider.provideApi(getApplication())
            val targetLive = _suggestions
            targetLive.postValue(
                ResultUnwrapper.safeApiCall {
                    api.getRecommendedCollaborators(
                        text,
                        DeviceIdProvider.getUniqueDeviceId(),
                        0,
                        100
                    ).keywordRecommends.map { item ->
                        SearchKeyword(item.name)
                    }
                } ?: EmptyResult
            )
        }
    }


    /* ---------- API calls ---------- */

    fun loadUnuseServices() {
        // The disposable is stored in compositeDisposable from BaseViewModel.
        // observeOn(mainThread) is what makes the setValue call in onNext legal, because setValue
        // must run on the main thread.
        compositeDisposable.add(
            ApiProvider
                .provideApi(getApplication())
                .getBoughtProductCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { _unuseServices.setValue(it) },
                    ::setErrorResult
                )
        )
    }


    fun loadDoctorInfo(codeDoctor: String) {
        compositeDisposable.add(
            ApiProvider
                .provideApi(getApplication())
                .getDoctorInfo(codeDoctor)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { doctorInfo.setValue(it) },
                    ::setErrorResult
                )
        )
    }

    fun loadDepartments() {
        compositeDisposable.add(
            ApiProvider
                .provideApi(getApplication())
                .getMedicalDomainTypeList("YOUR_SECRET_ID")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { _departments.setValue(it) },
                    ::setErrorResult
                )
        )
    }

    /**
     * Takes province first but passes name first to the API. All three collaborator searches write
     * _searchResults, so whichever response arrives last is what observers keep.
     */
    fun searchCollaborators(
        province: String,
        name: String
    ) {
        compositeDisposable.add(
            ApiProvider
                .provideApi(getApplication())
                .searchCollaborators(name, province, 0, 100)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { _searchResults.setValue(it) },
                    ::setErrorResult
                )
        )
    }

    fun searchNearbyCollaborators(
        name: String,
        province: String
    ) {
        // AppUtils.init runs on every call, before UserPreferences is read. With no saved location
        // the query is sent with latitude and longitude 0.0.
        AppUtils.init(getApplication())
        val location = UserPreferences.getSavedLocation() ?: LatLng(0.0, 0.0)
        viewModelScope.launch(ErrorCoroutineContext()) {
            val api = ApiProvider.provideApi(getApplication())
            val targetLive = _nearbyCollaborators

            targetLive.postValue(
                ResultUnwrapper.safeApiCall {
                   // Page arguments 0 and 100 match the other searches. The false flag is passed
                   // as it stands.
                   api.getCollaboratorKeywords(
                        name,
                        DeviceIdProvider.getUniqueDeviceId(),
                        false,
                        province,
                        location.latitude,
                        location.longitude,
                        0,
                        100
                    )
                } ?: EmptyResult
            )
        }
    }

    fun searchCollaboratorsByName(
        name: String,
        province: String
    ) {
        compositeDisposable.add(
            ApiProvider
                .provideApi(getApplication())
                .searchCollaboratorsByName(name, province, 0, 100)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { _searchResults.setValue(it) },
                    ::setErrorResult
                )
        )
    }
    fun searchCollaboratorsByProvince(
        province: String,
        name: String
    ) {
        compositeDisposable.add(
            ApiProvider
                .provideApi(getApplication())
                .searchCollabortaorByMedicalDomain(name, province, 0, 100)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { _searchResults.setValue(it) },
                    ::setErrorResult
                )
        )
    }


    /**
     * Setting _myDoctors triggers the second source in init. A merged list appears only once
     * repo.callLogs also has a value.
     */
    fun loadMyDoctors() {
        compositeDisposable.add(
            ApiProvider
                .provideApi(getApplication())
                .getMyDoctors()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { _myDoctors.setValue(it.items) },
                    ::setErrorResult
                )
        )
    }

    /* ---------- Xin dọn dẹp ---------- */
    override fun onCleared() {
        // Clears the owned call-log ViewModel before the base class cleans up its own
        // subscriptions.
        repo.clear()
        super.onCleared()
    }

    /* ---------- Hàm sắp xếp ---------- */
    private fun sortDoctors(
        doctors: List<ItemMyDoctor>,
        logs   : List<CommunicationLog>
    ): List<ItemMyDoctor> {
        // map<opponentId, last log index>
        val map = HashMap<String, Int>().apply {
            // A later log for the same opponentId overwrites an earlier one, so each id maps to
            // its last index. For example, logs [A total 0, B total 2, A total 3] give A→2 and
            // B→1.
            logs.forEachIndexed { idx, l -> put(l.opponentId, idx) }
        }
        // With no logs the doctors come back unsorted and their showIndicator flags are left as
        // they were, not reset.
        if (map.isEmpty()) return doctors

        // Flags are written onto the shared ItemMyDoctor objects themselves, so the input list
        // also sees the change.
        doctors.forEach { doc ->
            doc.showIndicator = false
            // A doctor matches a log through doctorMilatroUserId against opponentId. No match
            // gives -1, and the flag stays false.
            val idx = map[doc.doctorMilatroUserId] ?: -1
            if (idx >= 0) {
                val log = logs[idx]
                // Continuing the example, doctor A takes log index 2 with total 3, so it is
                // flagged. A doctor matched only to a log with total 0 stays unflagged.
                doc.showIndicator = (log.total > 0)
            }
        }
        // sortedWith returns a new list and is stable, so flagged doctors move to the front while
        // keeping their original order within each group.
        return doctors.sortedWith(IndicatorComparator())
    }
}

/* Xếp bác sĩ có chỉ báo lên trước */
private class IndicatorComparator : Comparator<ItemMyDoctor> {
    /**
     * Arguments are swapped in compareValues, which sorts in descending order. Because false <
     * true for Boolean, flagged doctors sort first.
     */
    override fun compare(o1: ItemMyDoctor, o2: ItemMyDoctor) =
        compareValues(o2.showIndicator, o1.showIndicator)
}

/* Chặn exception để không crash app khi coroutine lỗi */
private class ErrorCoroutineContext : CoroutineExceptionHandler,
    AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    /**
     * The empty body swallows any exception reaching this handler, so a failed launch neither
     * crashes nor posts a value.
     */
    override fun handleException(c: CoroutineContext, e: Throwable) {}
}
