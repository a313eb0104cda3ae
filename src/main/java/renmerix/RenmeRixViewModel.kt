/*
 * Backs a clinic screen with four LiveData streams of PaymentState values, three for clinic data
 * and one for the device location. Creating the view model checks location settings through
 * LocationHelper. LocationUpdateCallback then takes the first fix, stops further updates, emits
 * the coordinate, saves it, and looks up its address in the background. Each fetch method runs in
 * viewModelScope with SilentExceptionHandler and posts the safeCall result, or EmptyResult when
 * safeCall returns null.
 */
package renmerix

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api2.ApiProvider
import app.core.safeCall
import app.event.AppUtils
import app.event.LocationHelper
import app.event.UserPreferences
import app.result.EmptyResult
import app.result.ErrorResult
import app.result.LoadingResult
import app.result.PaymentState
import app.result.SuccessResult
import app.viewmodel.BaseViewModel
import vn.fenmelio.velsaren.model.DetailClinic
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.OnFailureListener
import io.reactivex.schedulers.Schedulers
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/**
 * [RenmeRixViewModel] is viewmodel for covid hospital
 */
class RenmeRixViewModel(private val app: Application) : BaseViewModel(app) {

    // Holds both the located position and location errors
    private val errorLiveData = MutableLiveData<PaymentState>()
    val errorData: LiveData<PaymentState> = errorLiveData
    private val allClinicsLiveData = MutableLiveData<PaymentState>()
    val allClinicsData: LiveData<PaymentState> = allClinicsLiveData
    private val clinicDetailLiveData = MutableLiveData<PaymentState>()
    val clinicDetailData: LiveData<PaymentState> = clinicDetailLiveData

    private val latestClinicLiveData = MutableLiveData<PaymentState>()
    val latestClinicData: LiveData<PaymentState> = latestClinicLiveData

    /**
     * Property initializers run in order, so this callback and the failure listener below must
     * exist before locationClient and the init block use them.
     */
    private val locationCallback = LocationUpdateCallback()
    private val locationListener = OnFailureListener { e ->
        errorLiveData.value = ErrorResult(
            e, "",
            e.message ?: "Cannot coordinate your location"
        )
    }
    /**
     * Used in init and in LocationUpdateCallback to stop updates and resolve the address.
     */
    val locationClient = LocationHelper(
        getApplication(),
        locationCallback)

    /**
     * Last known user location
     */
    var userLocation: LatLng? = null
        private set


    /**
     * User address
     */
    var userAddress: String? = null
        private set

    /**
     * Start checking location settings
     */
    init {
        // A settings failure reaches locationListener and becomes an ErrorResult on errorData.
        locationClient.requestLocationSettings(locationListener)
    }

    /**
     * Initialized after init, which is fine because only the fetch methods use it.
     */
    private val exceptionHandler = SilentExceptionHandler()

    /**
     * Get detail of specified clinic
     */
    fun fetchClinicDetail(clinicId: String?) {
        // Guard against invalid clinic id
        if (clinicId == null) return

        // Show loading
        clinicDetailLiveData.value = LoadingResult
        // The loading state is set synchronously, and the result is delivered with postValue
        // because it is produced inside the coroutine.
        viewModelScope.launch(exceptionHandler) {
            clinicDetailLiveData.postValue(safeCall {
                ApiProvider.getService(getApplication()).getClinicDetail(clinicId, "BVCovid")
            } ?: EmptyResult)
        }
    }

    /**
     * Get latest clinics, keeping only covid hospitals
     */
    fun fetchLatestClinic() {
        // Returns before any LiveData change, so observers keep whatever state they last saw.
        if (AppUtils.isTokenEmpty()) return
        latestClinicLiveData.value = LoadingResult
        viewModelScope.launch(exceptionHandler) {
            latestClinicLiveData.postValue(safeCall {
                val response = ApiProvider.getService(getApplication()).fetchLatestClinic("BVCovid")
                // Treats a null list as empty. For example, three favorites with one whose
                // clinicType matches produce a one-element list.
                val favorites = response.favoriteClinics.orEmpty()
                favorites.filter { it.clinicType == "BVCovid" }
            } ?: EmptyResult)
        }
    }

    /**
     * Get list of clinics
     */
    fun fetchAllClinic() {
        viewModelScope.launch(exceptionHandler) {
            // The suspend overload of searchClinics (the Rx one has the same parameters).
            val searchClinics: suspend (String?, String?) -> List<DetailClinic> =
                ApiProvider.getService(getApplication())::searchClinics
            // No LoadingResult is emitted first, so observers only ever see the final result or
            // EmptyResult.
            allClinicsLiveData.postValue(safeCall {
                searchClinics(null, "BVCovid")
            } ?: EmptyResult)
        }
    }

    inner class LocationUpdateCallback :
        LocationCallback() {
        override fun onLocationResult(loc: LocationResult) {
            val locations = loc.locations
            // Only the first location in the batch is used, and the rest are ignored.
            val coordinate = LatLng(locations[0].latitude, locations[0].longitude)
            userLocation = coordinate

            // Disable location request once got a location.
            locationClient.removeLocationUpdates()

            // Emit the location
            errorLiveData.value = SuccessResult(coordinate)

            // At the same time store last user location
            UserPreferences.init(getApplication())
            UserPreferences.setLocation(coordinate)
            // The subscription is tracked in compositeDisposable. With no observeOn, both
            // callbacks run on an io thread.
            compositeDisposable.add(locationClient
                .fetchAddressAsync(coordinate)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // store for use later
                    UserPreferences.init(app)
                    // The address is saved to preferences and kept in userAddress, and a lookup
                    // error is passed to setErrorResult.
                    UserPreferences.setLastAddress(it)
                    userAddress = it
                }, {
                    setErrorResult(it)
                }))
        }
    }

    companion object {
        /** renmerix.CovidConsumer 2 / other codes: the address lookup's callbacks. */
        @JvmStatic
        fun acceptSuccess(callback: (Any?) -> Any?, value: Any?) {
            callback(value)
        }

        @JvmStatic
        fun acceptError(callback: (Any?) -> Any?, value: Any?) {
            callback(value)
        }

        /** renmerix.RenmeRixDelegate: a location-settings failure. */
        @JvmStatic
        fun onLocationError(viewModel: RenmeRixViewModel, e: Exception) = viewModel.locationListener.onFailure(e)
    }

    /**
     * Returns the CoroutineExceptionHandler key so the coroutine context finds it, and drops every
     * exception it receives. A failure escaping a fetch coroutine therefore leaves that LiveData
     * at its last value, for example LoadingResult.
     */
    class SilentExceptionHandler: CoroutineExceptionHandler {
        override val key: CoroutineContext.Key<*>
            get() = CoroutineExceptionHandler

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Ignore all exception here
        }

    }
}
