/*
 * Loads medical domain specialties from the API into the doctorSpecialties cache, then turns them
 * into SpecialtyItem lists that are published through status. The product from the same response
 * is published through mkProductInstantly. fetchDoctorSpecialties fills the cache and shows its
 * first eight entries unselected. selectedChange then stores the chosen ids and rebuilds the list
 * from that cache, so it has nothing to show until a fetch has completed. Each action first sets
 * LoadingResult on the calling thread and later posts its result from the coroutine.
 */
package app.brivevel.register

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api2.ApiProvider
import app.core.safeApi
import app.result.EmptyResult
import app.result.LoadingResult
import app.result.PaymentState
import app.result.SuccessResult
import app.specialty.SpecialtyItem
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import vn.fenmelio.velsaren.model.brivevel.BriveVelProduct
import vn.fenmelio.velsaren.model.brivevel.DoctorSpecialty

class RegisterBriveVelViewModel(app: Application) : AndroidViewModel(app) {
    private val _status: MutableLiveData<PaymentState> = MutableLiveData<PaymentState>()
    val status: LiveData<PaymentState> = _status

    private val _mkProductInstantly = MutableLiveData<BriveVelProduct>()
    val mkProductInstantly: LiveData<BriveVelProduct> = _mkProductInstantly

    val doctorSpecialties: ArrayList<DoctorSpecialty> = ArrayList()
    var selectedDomainIds: IntArray = intArrayOf()
        private set

    // Coroutine failures are swallowed without being reported.
    private val exceptionHandler: CoroutineExceptionHandler = object : CoroutineExceptionHandler {
        override val key: CoroutineContext.Key<*>
            get() = CoroutineExceptionHandler

        override fun handleException(context: CoroutineContext, exception: Throwable) {
        }

    }

    /**
     * Builds at most eight entries: selected ones first in cache order, then unselected ones to
     * fill the rest. For example, with ids 1 to 10 cached and a selection of [3, 5], the result is
     * 3, 5, then six others: 1, 2, 4, 6, 7, 8.
     */
    private fun buildFilteredSpecialties(): List<DoctorSpecialty> {
        if (selectedDomainIds.isEmpty()) {
            return doctorSpecialties.take(8)
        }
        val specialties = mutableListOf<DoctorSpecialty>()

        for (i in 0 until doctorSpecialties.size) {
            if (selectedDomainIds.contains(doctorSpecialties[i].medicalDomainTypeId)) {
                specialties.add(doctorSpecialties[i])
            }
            // Scanning stops as soon as one match per selected id has been collected.
            if (specialties.count() == selectedDomainIds.size)
                break
        }
        val others = doctorSpecialties
            .asSequence()
            .filter { !selectedDomainIds.contains(it.medicalDomainTypeId) }
            .take(8 - selectedDomainIds.size)
            .toList()
        specialties.addAll(others)
        return specialties
    }

    fun fetchDoctorSpecialties() {
        // setValue runs synchronously, so this must be called on the main thread, while the later
        // result arrives through postValue.
        _status.value = LoadingResult
        viewModelScope.launch(exceptionHandler) {
            kotlinx.coroutines.delay(300L)
            _status.postValue(safeApi {
                val api = ApiProvider.provideApi(getApplication())
                val res = api.initBriveVel()
                val specialties = res.medicalDomainTypes

                _mkProductInstantly.postValue(res.mkProductInstantly)

                // Replaces the whole cache, so later filtering sees only the latest response.
                doctorSpecialties.clear()
                doctorSpecialties.addAll(specialties)

                // The initial list shows only the first eight specialties, and none of them is
                // marked selected.
                doctorSpecialties.take(8).map {
                    SpecialtyItem(
                        it.medicalDomainTypeId,
                        it.urlImage.orEmpty(),
                        it.medicalDomainName,
                        false
                    )
                }
            } ?: EmptyResult)
        }

    }

    // Update selected Ids and filter specialties
    fun selectedChange(new: IntArray) {
        _status.value = LoadingResult
        viewModelScope.launch(exceptionHandler + Dispatchers.Default) {
            // The ids are stored inside the coroutine on Dispatchers.Default, so
            // buildFilteredSpecialties reads them off the main thread.
            selectedDomainIds = new
            _status.postValue(
                SuccessResult(
                    buildFilteredSpecialties().map {
                        SpecialtyItem(
                            it.medicalDomainTypeId,
                            it.urlImage.orEmpty(),
                            it.medicalDomainName,
                            selectedDomainIds.contains(it.medicalDomainTypeId)
                        )
                    }
                )
            )
        }
    }

    /**
     * Stores the ids without posting anything to status.
     */
    fun updateSelectedDomainIds(update: IntArray) {
        selectedDomainIds = update
    }
}
