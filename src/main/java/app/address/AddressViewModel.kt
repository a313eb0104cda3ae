/*
 * Holds the state of an address screen: the customer's saved addresses, the outcome of add, update
 * and delete operations, place suggestions, and a three-level province, district and ward picker.
 * Each picker level keeps its selection in one LiveData and its raw list in a source LiveData. A
 * MediatorLiveData turns that raw list into SelectionItems and flags the one whose code matches
 * the current selection. Lists are fetched with Rx calls that deliver on the main thread, and a
 * province must be selected before districts load, and a district before wards. Saved-address work
 * goes through AddressRepository, which shares this model's CompositeDisposable.
 */
package app.address

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import api2.ApiProvider
import app.core.ResultUnwrapper.safeApiCall
import app.result.EmptyResult
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import vn.fenmelio.velsaren.model.CustomerAddress
import vn.fenmelio.velsaren.model.District
import vn.fenmelio.velsaren.model.Province
import vn.fenmelio.velsaren.model.SelectionItem
import vn.fenmelio.velsaren.model.Ward

class AddressViewModel(application: Application) : AndroidViewModel(application) {
    private val addressesMutable = MutableLiveData<List<CustomerAddress>>()
    val addresses: LiveData<List<CustomerAddress>>
        get() = addressesMutable
    private val resultMutable = MutableLiveData<AddressOp>()
    val result: LiveData<AddressOp>
        get() = resultMutable
    private val addressMutable = MutableLiveData<CustomerAddress?>()
    val address: LiveData<CustomerAddress?>
        get() = addressMutable
    private val provincesSource = MutableLiveData<Array<Province>>()
    /**
     * Rebuilt on every province list emission. If the current selection was seeded with only a
     * code, for example code "A" with an empty name, it is replaced by a copy that takes the name
     * of the flagged item. This step expects the loaded list to contain that code.
     */
    val provinceItems: MediatorLiveData<ArrayList<SelectionItem>> = MediatorLiveData<ArrayList<SelectionItem>>().apply {
        addSource(provincesSource, Observer { provinces ->
            val selectedProvince = selectedProvinceItem
            value = ArrayList(provinces.map {
                SelectionItem(it.code, it.name, it.code == selectedProvince?.code)
            })
            // A selection set from a code only gets its name from the loaded list
            selectedProvince?.let {selected->
                if(selected.name.isEmpty()) selectedProvinceMutable.value = selected.copy(name = provinceItems.value!!.first{it.selected}.name)
            }
        })
    }

    private val districtsSource = MutableLiveData<Array<District>>()
    val districtItems: MediatorLiveData<ArrayList<SelectionItem>> = MediatorLiveData<ArrayList<SelectionItem>>().apply {
        addSource(districtsSource, Observer { districts ->
            val selectedDistrict = selectedDistrictItem
            // Works the same way as provinceItems, driven by districtsSource. An empty array from
            // selectProvince or selectDistrict yields an empty list, and the name fill-in step is
            // skipped because no selection is left then.
            value = ArrayList(districts.map { SelectionItem(it.code, it.name, it.code == selectedDistrict?.code) })
            selectedDistrict?.let {selected->
                if(selected.name.isEmpty()) selectedDistrictMutable.value = selected.copy(name = districtItems.value!!.first{it.selected}.name)
            }
        })
    }

    private val wardsSource = MutableLiveData<Array<Ward>>()
    val wardItems: MediatorLiveData<ArrayList<SelectionItem>> = MediatorLiveData<ArrayList<SelectionItem>>().apply {
        addSource(wardsSource, Observer { wards ->
            val selectedWard = selectedWardItem
            // Works the same way for wards. The selection is read before the list is built, so the
            // flag reflects the selection at the moment the list arrives.
            value = ArrayList(wards.map { SelectionItem(it.code, it.name, it.code == selectedWard?.code) })
            selectedWard?.let {selected->
                if(selected.name.isEmpty()) selectedWardMutable.value = selected.copy(name = wardItems.value!!.first{it.selected}.name)
            }
        })
    }

    /**
     * Holds the Rx subscriptions made here and is also handed to the repository, so both sets of
     * work live in one container.
     */
    private val disposables = CompositeDisposable()
    private val selectedProvinceMutable = MutableLiveData<SelectionItem?>()
    val selectedProvince: LiveData<SelectionItem?>
        get() = selectedProvinceMutable

    private val selectedDistrictMutable = MutableLiveData<SelectionItem?>()
    val selectedDistrict: LiveData<SelectionItem?>
        get() = selectedDistrictMutable

    private val selectedWardMutable = MutableLiveData<SelectionItem?>()
    val selectedWard: LiveData<SelectionItem?>
        get() = selectedWardMutable

    private val pendingAddressMutable = MutableLiveData<CustomerAddress?>()
    val pendingAddress: LiveData<CustomerAddress?>
        get() = pendingAddressMutable

    private val suggestionsMutable = MutableLiveData<Any>()
    val suggestions: LiveData<Any>
        get() = suggestionsMutable

    /**
     * Declared above init because initializers and init blocks run in declaration order, and
     * loadAddresses needs the repository to exist already.
     */
    private val repository = AddressRepository(application, disposables)

    init {
        loadAddresses()
    }

    /**
     * Snapshots of the current selections. They are null until something is selected or until a
     * higher level clears them.
     */
    val selectedDistrictItem
        get() = selectedDistrictMutable.value

    val selectedProvinceItem
        get() = selectedProvinceMutable.value

    val selectedWardItem: SelectionItem?
        get() = selectedWardMutable.value

    val provinceList: ArrayList<SelectionItem>?
        get() = provinceItems.value

    fun loadSuggestions(place: String) {
        // Runs on the IO dispatcher, so it uses postValue. A null from safeApiCall is replaced by
        // EmptyResult, so observers still receive a value.
        viewModelScope.launch(Dispatchers.IO) {
            suggestionsMutable.postValue(
                safeApiCall { ApiProvider.apiEndpoint(getApplication()).findPlaceSuggestions(place, "YOUR_API_KEY") }
                    ?: EmptyResult
            )
        }
    }

    /**
     * Calls setDefaultAddress, not an add call, and hands over resultMutable so the repository can
     * publish the outcome on result.
     */
    fun addAddress(address: CustomerAddress) = repository.setDefaultAddress(address, resultMutable)

    fun updateAddress(address: CustomerAddress) = repository.saveAddress(address, resultMutable)

    fun deleteAddress(address: CustomerAddress) = repository.deleteAddress(address, resultMutable)

    /**
     * Needs a selected province, because its code is read with !!. Results are observed on the
     * main thread so they can be set with value.
     */
    fun loadDistricts() {
        disposables.add(
            ApiProvider.apiEndpoint(getApplication())
                .getDistricts(selectedProvinceItem!!.code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                // Errors are ignored
                .subscribe({ districtsSource.value = it }, { })
        )
    }

    fun loadProvinces() {
        disposables.add(
            ApiProvider.apiEndpoint(getApplication())
                .getProvinces()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                // Errors are ignored
                .subscribe({ provincesSource.value = it }, { })
        )
    }

    /**
     * Resets result to the OpLoading instance rather than to null, so the next observer sees the
     * loading state.
     */
    fun clearResult() {
        resultMutable.value = OpLoading.instance
    }

    /**
     * Clears all three selections first so nothing from the previous address stays selected. A
     * null address clears the address and empties the district and ward lists, and it leaves the
     * province list loaded.
     */
    fun applyAddress(address: CustomerAddress?) {
        selectedWardMutable.value = null
        selectedDistrictMutable.value = null
        selectedProvinceMutable.value = null

        address?.let {
            addressMutable.value = address
            // Seeds the selections with codes only, using "" for a missing code. The mediators
            // fill in the names once the lists load.
            selectedDistrictMutable.value = SelectionItem(address.districtCode ?: "", "")
            selectedWardMutable.value = SelectionItem(address.wardCode ?: "", "")
            // If the provinces are not loaded yet, the province is seeded by code and the list is
            // fetched. Otherwise the matching item is taken directly, which requires the code to
            // be in that list.
            if(provinceList.isNullOrEmpty()) {
                selectedProvinceMutable.value = SelectionItem(address.provinceCode ?: "", "")
                loadProvinces()
            }else{
                selectedProvinceMutable.value = provinceList?.first{it.code == address.provinceCode}
            }
            // Both loads read the seeded codes right away, so district and ward lists are fetched
            // without waiting for the province list.
            loadDistricts()
            loadWards()
        } ?: run {
            addressMutable.value = null
            districtsSource.value = arrayOf()
            wardsSource.value = arrayOf()
        }
    }

    /**
     * Needs both a province and a district selection, because both codes are read with !!.
     */
    fun loadWards() {
        disposables.add(
            ApiProvider.apiEndpoint(getApplication())
                .getWards(selectedProvinceItem!!.code, selectedDistrictItem!!.code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                // Errors are ignored
                .subscribe({ wardsSource.value = it }, { })
        )
    }

    /**
     * Drops the district and ward selections and their lists so they cannot show entries of
     * another province. It does not fetch districts; the caller calls loadDistricts afterwards.
     */
    fun selectProvince(selectionItem: SelectionItem) {
        selectedProvinceMutable.value = selectionItem
        selectedDistrictMutable.value = null
        selectedWardMutable.value = null
        districtsSource.value = arrayOf()
        wardsSource.value = arrayOf()
    }

    /**
     * Clears only the ward level. Fetching wards is again left to the caller through loadWards.
     */
    fun selectDistrict(selectionItem: SelectionItem) {
        selectedDistrictMutable.value = selectionItem
        selectedWardMutable.value = null
        wardsSource.value = arrayOf()
    }

    fun selectWard(selectionItem: SelectionItem) {
        selectedWardMutable.value = selectionItem
    }

    /**
     * Only stores the address. Nothing in this class reads it back.
     */
    fun setPendingAddress(address: CustomerAddress) {
        pendingAddressMutable.value = address
    }

    /**
     * Called from init and callable again later. The repository fills addresses through the
     * MutableLiveData it is given.
     */
    fun loadAddresses() = repository.loadAddresses(addressesMutable)

    companion object {
        // Handlers that app.event.IndexedConsumer (cases 2 to 7) hands each value to.
        @JvmStatic fun notifyFirst(function: (Any?) -> Any?, value: Any?) { function(value) }
        // Each of these calls the function once with the value and drops whatever it returns.
        @JvmStatic fun notifySecond(function: (Any?) -> Any?, value: Any?) { function(value) }
        @JvmStatic fun notifyThird(function: (Any?) -> Any?, value: Any?) { function(value) }
        @JvmStatic fun notifyFourth(function: (Any?) -> Any?, value: Any?) { function(value) }
        @JvmStatic fun notifyFifth(function: (Any?) -> Any?, value: Any?) { function(value) }
        @JvmStatic fun notifySixth(function: (Any?) -> Any?, value: Any?) { function(value) }
    }
}
