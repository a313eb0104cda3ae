/*
 * Loads provinces, districts and wards through ApiProvider and turns each raw array into a list of
 * SelectionItem for pickers. Each request runs on the io scheduler and delivers on the main thread
 * into a private MutableLiveData. A MediatorLiveData source then rebuilds the matching option
 * list, marking the entry whose code equals the current selection. Districts need a province code
 * and wards need province and district codes, so callers load the levels top-down. Every
 * subscription goes into one CompositeDisposable that onCleared clears.
 */
package elrinix

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import api2.ApiProvider
import app.address.AddressRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import vn.fenmelio.velsaren.model.District
import vn.fenmelio.velsaren.model.Province
import vn.fenmelio.velsaren.model.SelectionItem
import vn.fenmelio.velsaren.model.Ward

class ReactiveHandlersC(application: Application) : AndroidViewModel(application) {


    private val provinces = MutableLiveData<Array<Province>>()
    private val districts = MutableLiveData<Array<District>>()
    private val wards = MutableLiveData<Array<Ward>>()


    /**
     * Each option list is replaced wholesale whenever its source array changes, never edited in
     * place.
     */
    val provinceOptions = MediatorLiveData<ArrayList<SelectionItem>>()
    val districtOptions = MediatorLiveData<ArrayList<SelectionItem>>()
    val wardOptions = MediatorLiveData<ArrayList<SelectionItem>>()


    /**
     * A selection may arrive holding only a code with an empty name; the mediators fill the name
     * in once the list arrives.
     */
    private val selectedProvinceLive = MutableLiveData<SelectionItem?>()
    private val selectedDistrictLive = MutableLiveData<SelectionItem?>()
    private val selectedWardLive = MutableLiveData<SelectionItem?>()


    private val triggerLive = MutableLiveData<Any?>()


    private val disposables = CompositeDisposable()


    /**
     * The repository is given the view model's CompositeDisposable, so both share the clearing
     * done in onCleared.
     */
    private val addressRepository = AddressRepository(application, disposables)


    private val statusLive = MutableLiveData<Any?>()
    private val status: LiveData<Any?> = statusLive
    val error = MutableLiveData<Throwable>()

    init {
        provinceOptions.addSource(provinces) { data ->

            val selectedItem = selectedProvinceLive.value

            // Sized to the array so the loop never grows it. Each entry is selected only when its
            // code equals the current selection's code, and with no selection none is selected.
            val items = ArrayList<SelectionItem>(data.size)
            for (province in data) {
                items.add(
                    SelectionItem(
                        code = province.code,
                        name = province.name,
                        selected = province.code == selectedItem?.code
                    )
                )
            }

            // A fresh ArrayList is posted each time, so observers never share the previous
            // instance.
            provinceOptions.value = ArrayList(items)


            // Example: provinces [(1, X), (2, Y)] and a selection of code 2 with an empty name
            // gives (2, Y) selected, and the selection becomes code 2 with name Y. If no entry
            // carries the selected code, first throws NoSuchElementException.
            if (selectedItem != null && selectedItem.name.isEmpty()) {

                val matchedItem = provinceOptions.value!!.first { it.selected }
                selectedProvinceLive.value = selectedItem.copy(name = matchedItem.name)
            }
        }


        districtOptions.addSource(districts) { data ->

            val selectedItem = selectedDistrictLive.value

            val items = ArrayList<SelectionItem>(data.size)
            for (item in data) {
                items.add(
                    SelectionItem(
                        code = item.code,
                        name = item.name,
                        selected = item.code == selectedItem?.code
                    )
                )
            }

            districtOptions.value = ArrayList(items)


            if (selectedItem != null && selectedItem.name.isEmpty()) {

                // Same name fill-in as for provinces, applied to the district selection.
                val matchedItem = districtOptions.value!!.first { it.selected }
                selectedDistrictLive.value = selectedItem.copy(name = matchedItem.name)
            }
        }


        wardOptions.addSource(wards) { data ->

            val selectedItem = selectedWardLive.value

            val items = ArrayList<SelectionItem>(data.size)
            for (item in data) {
                items.add(
                    SelectionItem(
                        code = item.code,
                        name = item.name,
                        selected = item.code == selectedItem?.code
                    )
                )
            }

            wardOptions.value = ArrayList(items)


            if (selectedItem != null && selectedItem.name.isEmpty()) {

                // Same name fill-in, applied to the ward selection.
                val matchedItem = wardOptions.value!!.first { it.selected }
                selectedWardLive.value = selectedItem.copy(name = matchedItem.name)
            }
        }


        // The initial load runs as soon as the view model is built.
        loadProvinceTrigger()
    }

    override fun onCleared() {
        provinceOptions.removeSource(provinces)
        districtOptions.removeSource(districts)
        wardOptions.removeSource(wards)
        // clear disposes every pending request but leaves the container usable; removing the
        // sources first stops further mediator updates.
        disposables.clear()
        super.onCleared()
    }


    /**
     * Holds only the latest district request so the next call can cancel it.
     */
    private var districtLoad: Disposable? = null

    fun loadDistricts(provinceCode: String?) {
        val context: Application = getApplication()
        // A load still on its way (the step's opening one) would otherwise overwrite the newer province's districts.
        districtLoad?.dispose()


        // Values are set on the main thread, which LiveData.value requires; failures go to error
        // instead of reaching the subscriber as unhandled errors.
        ApiProvider.provideApi(context)
            .getDistricts(provinceCode)

            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { districtList ->

                    districts.value = districtList
                },
                { throwable ->

                    error.value = throwable
                }
            )
            .also { districtLoad = it; disposables.add(it) }
    }


    /**
     * Unlike districts and wards, an earlier request is not cancelled, so the response that lands
     * last sets provinces.
     */
    fun loadProvinces() {
        val context: Application = getApplication()


        ApiProvider.provideApi(context)
            .getProvinces()

            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { provinceList ->

                    provinces.value = provinceList
                },
                { throwable ->

                    error.value = throwable
                }
            )
            .also { disposables.add(it) }
    }


    /**
     * Holds only the latest ward request so the next call can cancel it.
     */
    private var wardLoad: Disposable? = null

    fun loadWards(provinceCode: String, districtCode: String) {
        val context: Application = getApplication()
        // A load still on its way would otherwise overwrite the newer district's wards.
        wardLoad?.dispose()


        ApiProvider.provideApi(context)
            .getWards(provinceCode, districtCode)

            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { wardList ->

                    wards.value = wardList
                },
                { throwable ->

                    error.value = throwable
                }
            )
            .also { wardLoad = it; disposables.add(it) }
    }


    /**
     * Passes triggerLive to the repository; what gets written into it is up to AddressRepository.
     */
    fun loadProvinceTrigger() {
        addressRepository.loadAddresses(triggerLive)
    }


    /**
     * These return the current snapshot, which is null until a selection has been set.
     */
    fun getSelectedProvince(): SelectionItem? = selectedProvinceLive.value
    fun getSelectedDistrict(): SelectionItem? = selectedDistrictLive.value
    fun getSelectedWard(): SelectionItem? = selectedWardLive.value

    // The option lists and the ward request under the names the step fragments use.
    fun getProvinces(): LiveData<ArrayList<SelectionItem>> = provinceOptions
    fun getDistricts(): LiveData<ArrayList<SelectionItem>> = districtOptions
    /**
     * Ward options are exposed under this name.
     */
    fun getItems(): LiveData<ArrayList<SelectionItem>> = wardOptions
    /**
     * Only starts the ward load for the pair and does not record it as a selection.
     */
    fun setSelection(provinceCode: String, districtCode: String) = loadWards(provinceCode, districtCode)

    /**
     * Each relay calls the function with the value and discards its result.
     */
    companion object {
        // Handlers that app.event.IndexedConsumer (cases 18 to 23) hands each value to.
        @JvmStatic fun relayFirst(function: (Any?) -> Any?, value: Any?) { function(value) }
        @JvmStatic fun relaySecond(function: (Any?) -> Any?, value: Any?) { function(value) }
        @JvmStatic fun relayThird(function: (Any?) -> Any?, value: Any?) { function(value) }
        @JvmStatic fun relayFourth(function: (Any?) -> Any?, value: Any?) { function(value) }
        @JvmStatic fun relayFifth(function: (Any?) -> Any?, value: Any?) { function(value) }
        @JvmStatic fun relaySixth(function: (Any?) -> Any?, value: Any?) { function(value) }
    }
}
