/*
 * Holds the state of a medical-record index picker and an exam-history screen as LiveData, posted
 * from background threads. loadGroups zips the full group list, taken from the repository cache or
 * a fresh request that fills it, with the currently selected groups. buildItemLists flattens them
 * into a full list and a top list and records which items are already selected. submitChanges
 * compares the ticked items against that record, sends the new ids only when something changed,
 * then writes the flags back into the cached groups. page starts at 0 and is replaced by the type
 * of each fetchExamHistory call; both group requests and the submit request carry it.
 */
package app.medicalrecord.history

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api2.ApiProvider
import app.pickindex.IndexViewItem
import app.repository.McRemote
import app.repository.McRepository
import app.result.EmptyResult
import app.result.PaymentState
import app.result.SuccessResult
import app.event.AppUtils
import app.core.safeCall
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import vn.fenmelio.velsaren.model.MarkReadRequest
import vn.fenmelio.velsaren.model.McGroup
import vn.fenmelio.velsaren.model.request.TopMcIndexRequest
import vn.fenmelio.velsaren.model.response.MedicalRecordV2

class HomeMcViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Every Rx subscription is added here so that onCleared can dispose of the ones still running.
     */
    private val disposables = CompositeDisposable()
    private val _loadedMcGroupsData = MutableLiveData<PaymentState>()
    val loadedMcGroupsData: LiveData<PaymentState> = _loadedMcGroupsData
    private val _mcGroupsData = MutableLiveData<List<IndexViewItem>>()
    val mcGroupsData: LiveData<List<IndexViewItem>> = _mcGroupsData
    private val _mcGroupItemsData = MutableLiveData<List<IndexViewItem>>()
    val mcGroupItemsData: LiveData<List<IndexViewItem>> = _mcGroupItemsData
    private val _selectionResult = MutableLiveData<List<IndexViewItem>>()
    val selectionResult: LiveData<List<IndexViewItem>> = _selectionResult
    private val _loadError = MutableLiveData<Throwable>()
    val loadError: LiveData<Throwable> = _loadError
    private val _updateError = MutableLiveData<Throwable>()
    val updateError: LiveData<Throwable> = _updateError
    private var page: Int = 0
    /**
     * Baseline for submitChanges: the items whose cached flag was set when buildItemLists last
     * ran.
     */
    private val selectedItems = ArrayList<IndexViewItem>()
    private val mcGroupsRepository: McRepository
    private val mcRepository: McRemote

    init {
        val api = ApiProvider.provideApi(application)
        mcGroupsRepository = McRepository(api)
        mcRepository = McRemote(api)
    }

    // 1. fetch all mc to build index & fetch current selected to enable on UI
    fun loadGroups() {
        // A filled cache skips the network. Otherwise doOnSuccess stores the response, so later
        // loads and applySelectionFlags work on the same group objects.
        val allGroupsSource = mcGroupsRepository.cache?.let {
            Single.just(it)
        } ?: mcGroupsRepository.requestAllMCs(page).doOnSuccess {
            mcGroupsRepository.onLoadAllMCs(it)
        }
        // The current selection is requested on every call, even when the groups come from cache.
        val selectedGroupSource = mcRepository.requestCurrentMCs(page)
        // zipWith emits only after both requests succeed; a failure in either goes to the error
        // callback. The pair's first list is the full list and its second is the top list.
        val disposable = allGroupsSource.subscribeOn(Schedulers.io())
            .zipWith(selectedGroupSource.subscribeOn(Schedulers.io()),
                { all, selected ->
                    buildItemLists(all, selected)
                })
            .subscribeOn(Schedulers.io())
            .subscribe({
                _mcGroupsData.postValue(it.first)
                _mcGroupItemsData.postValue(it.second)
            }, {
                it.printStackTrace()
                _loadError.postValue(it)
            })

        disposables.add(disposable)
    }

    fun submitChanges() {
        // The picks are ticked in the full list (PickTopIndexFragment.toggleSelection).
        val allItems = mcGroupsData.value ?: return
        // These are set inside Single.create when the chain is subscribed, then read by
        // flatMapObservable and onComplete, which run after it.
        var selected: List<IndexViewItem>? = null
        var unSelected: List<IndexViewItem>? = null

        // Items are matched by name. Example: baseline A,B and ticked B,C gives unselected [A] and
        // emits true. Ticked A,B gives an empty list and equal sizes, so it emits false.
        val confirmed = Single.create<Boolean> {
            selected = allItems.filter { item -> item.isSelected }
            val unselectedItems =
                selectedItems.filter { item -> selected!!.none { it.name == item.name } }
            unSelected = unselectedItems
            // Emits whether the selection differs from the previously selected items
            it.onSuccess(unselectedItems.isNotEmpty() || selectedItems.size != selected!!.size)
        }
        val disposable = confirmed.flatMapObservable {
            // Observable.just("") emits once and completes, so onComplete still runs
            // applySelection when nothing changed.
            if (it) submitSelection(selected!!) else Observable.just("")
        }.subscribeOn(Schedulers.io())
            .subscribe({
                // The null is posted first and onComplete posts the list after it, so observers
                // end on the selected items. After an error, onComplete does not run and the
                // cached flags stay as they were.
                _selectionResult.postValue(null)
            }, {
                it.printStackTrace()
                _updateError.postValue(it)
            }, {
                applySelection(unSelected!!, selected!!)
            })

        disposables.add(disposable)
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    fun resetLists() {
        _updateError.value = null
        _selectionResult.value = null
    }

    /**
     * Each item is located in the cached groups by its groupDataIndex and dataIndex. Cleared flags
     * are written before set ones. When the cache is null, nothing changes.
     */
    private fun applySelectionFlags(
        unselectedItems: List<IndexViewItem>,
        selectedItems: List<IndexViewItem>
    ) {
        val groups = mcGroupsRepository.cache
        groups?.run {
            for (item in unselectedItems) {
                val refId = item.groupDataIndex
                val refDataId = item.dataIndex
                this[refId].items[refDataId].selected = false
            }
            for (item in selectedItems) {
                val refId = item.groupDataIndex
                val refDataId = item.dataIndex
                this[refId].items[refDataId].selected = true
            }
        }
    }

    private fun applySelection(
        unselectedItems: List<IndexViewItem>,
        selectedItems: List<IndexViewItem>
    ) {
        applySelectionFlags(unselectedItems, selectedItems)
        _selectionResult.postValue(selectedItems)
    }

    /**
     * Returns an error Observable if the cache is gone. Otherwise each item is mapped to its
     * cached id, and the API's single result becomes a one-item Observable.
     */
    private fun submitSelection(selectedItems: List<IndexViewItem>): Observable<Any> {
        val mcs = mcGroupsRepository.cache ?: return Observable.error(Exception("source data not found"))
        val selectedItemIds = ArrayList<Int>(selectedItems.count())
        for (item in selectedItems) {
            val refId = item.groupDataIndex
            val refDataId = item.dataIndex
            selectedItemIds.add(mcs[refId].items[refDataId].id)
        }
        val request = TopMcIndexRequest(
            customerId = page,
            medicalRecordTypeDetailIds = selectedItemIds
        )
        return Single.wrap(ApiProvider.provideApi(getApplication()).updateTopMcIndexConfig(request)).toObservable()
    }

    /**
     * Example: groups [G0: x, y] and selected [G0: y] give the full list G0 header at 0, x at 1, y
     * at 2. The top list holds the G0 header and a copy of y that keeps position 2. Headers carry
     * -1 for their index fields.
     */
    private fun buildItemLists(mcGroups: List<McGroup>, selectedItems: List<McGroup>): Pair<List<IndexViewItem>, List<IndexViewItem>> {
        val selectedMcGroups = ArrayList(selectedItems)
        val topItems = ArrayList<IndexViewItem>()
        val allItems = ArrayList<IndexViewItem>()
        // Cleared here because this list is rebuilt from the cached flags on every load.
        this.selectedItems.clear()
        for ((topGroupDataIndex, topGroup) in mcGroups.withIndex()) {
            val grSearchValue = AppUtils.removeDiacritics(topGroup.groupName.lowercase())
            val topGroupViewItem = IndexViewItem(topGroup.groupName, null, grSearchValue, -1, -1, -1, false, -1)
            allItems.add(topGroupViewItem)
            // Position of the header in the full list, stored on each of its items.
            val topGroupDataIndexToAll = allItems.size - 1
            // Groups match by name and items by id. A matched group is removed from the copy so it
            // pairs with one top group only.
            val selectedGroup = selectedMcGroups.firstOrNull {
                it.groupName == topGroup.groupName
            }
            if (selectedGroup != null) {
                topItems.add(topGroupViewItem)
                selectedMcGroups.remove(selectedGroup)
            }
            for ((itemDataIndex, item) in topGroup.items.withIndex()) {
                val selected = selectedGroup?.items?.firstOrNull {
                    it.id == item.id
                }
                val topItem = IndexViewItem(
                    item.fieldName,
                    AppUtils.removeDiacritics(item.fieldName.lowercase()),
                    grSearchValue,
                    topGroupDataIndexToAll,
                    itemDataIndex,
                    topGroupDataIndex,
                    item.selected,
                    // its own position in allItems, where PickTopIndexFragment ticks it
                    allItems.size
                )
                allItems.add(topItem)
                val indexToAllItems = allItems.size - 1
                if (selected != null) {
                    // The copy placed in topItems carries the same position in allItems.
                    topItems.add(topItem.copy(topItem.name, topItem.searchValue, grSearchValue, topGroupDataIndexToAll, itemDataIndex, topGroupDataIndex, item.selected, indexToAllItems))
                }

                // Uses the cached flag rather than the selected group. applySelectionFlags keeps
                // that flag in step after each submit.
                if (item.selected) {
                    this.selectedItems.add(topItem)
                }
            }
        }
        return Pair(allItems, topItems)
    }

    private val _historyLiveData = MutableLiveData<PaymentState>()
    val historyLiveData: LiveData<PaymentState> = _historyLiveData

    /**
     * Applies only to the fetchExamHistory launch. A failed request is dropped, and no LiveData is
     * posted for it.
     */
    private val exceptionHandler = ExceptionHandler()
    private var medicalRecords: List<MedicalRecordV2>? = null

    fun markReadMC(id: Long) {
        viewModelScope.launch {
            val response = safeCall { ApiProvider.provideApi(getApplication()).markMedicalRecordsRead(MarkReadRequest(id)) }
            // Posts true for an EmptyResult or SuccessResult and false for any other result.
            _markReadLiveData.postValue(response is EmptyResult || response is SuccessResult)
        }
    }

    fun fetchExamHistory(
        type: Long,
        currentPage: Int? = 0,
        pageSize: Int? = 999,
        needsAttention: String? = ""
    ) {
        // Null arguments fall back to the same defaults as omitted ones: 0, 999 and "".
        viewModelScope.launch(exceptionHandler) {
            val response = ApiProvider.provideApi(getApplication())
                .getAttentionMcTypes(type, currentPage ?: 0, pageSize ?: 999, needsAttention ?: "")
            // A null from safeCall is posted as EmptyResult.
            _historyLiveData.postValue(safeCall {
                response.history
            } ?: EmptyResult)

            _loadedMcGroupsData.postValue(safeCall {
                response
            })
            medicalRecords = response.medicalRecords
            // toInt keeps the low 32 bits, so a type of 7 becomes page 7. A Long outside the Int
            // range wraps.
            page = type.toInt()
        }
    }

    private val _markReadLiveData = MutableLiveData<Boolean>()
    val markReadLiveData: LiveData<Boolean> = _markReadLiveData

    /** The records of the last fetchExamHistory (HomeMcFragment's record rows); none before it. */
    fun getRecentMedicalRecord(): List<MedicalRecordV2> = medicalRecords.orEmpty()

    /** Entry points of app.marketplace.ActionDispatcher: each hands the value to its callback. */
    companion object {
        // All three functions have the same body, and the callback's return value is discarded.
        @JvmStatic fun acceptFirstFor(callback: (Any?) -> Any?, value: Any?) { callback(value) }
        @JvmStatic fun acceptSecondFor(callback: (Any?) -> Any?, value: Any?) { callback(value) }
        @JvmStatic fun acceptErrorFor(callback: (Any?) -> Any?, value: Any?) { callback(value) }

        /** The zipWith of loadGroups (app.appointment.ActionDispatcher apply): all and selected groups to item lists. */
        @JvmStatic fun combineGroupsFor(viewModel: HomeMcViewModel, all: List<McGroup>, selected: List<McGroup>) =
            viewModel.buildItemLists(all, selected)
    }
}
