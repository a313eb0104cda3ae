/*
 * Shows a map of clinics with a bottom sheet of recent clinics, and lets the user open a clinic's
 * detail and go on to booking. onCreate asks for location permission, wires clicks and LiveData
 * observers, then asks the view model for all clinics and the latest clinics, whose results come
 * back through the observers. The map is attached only after permission is granted, so markers are
 * drawn by whichever arrives last, the map callback or the all-clinics result, since both call
 * addClinicMarkers. Marker taps, grid taps and the search dialog all go through fetchClinicDetail,
 * whose result opens the detail dialog that leads to booking.
 */
package vn.fenmelio.velsaren.view.covid_hospital

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.click.BaseActivity
import binding.SearchHospitalBinding
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.attrs.ToastUtils
import renmerix.RenmeRixViewModel
import decoration.GridItemDecoration
import app.ui.dialog.HospitalSearchDialog as ClinicEditDialog
import app.ui.dialog.DetailClinicDialog
import app.ui.dialog.ErrorInfoDialog
import app.ui.dialog.HospitalSearchFragment
import extension.gone
import extension.setupScreen
import app.hospital.HospitalAdapter
import listener.OnItemClickListener
import app.result.EmptyResult
import app.result.ErrorResult
import app.result.LoadingResult
import app.result.NetworkErrorResult
import app.result.SuccessResult
import app.enums.AppScreen as Screen
import app.event.AppUtils
import app.event.EventBus2
import app.event.EventLoginSuccess
import util.LocationHelper
import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.model.DetailClinic
import vn.fenmelio.velsaren.view.appointment_v2.booking.AppointmentBookingActivity
import vn.fenmelio.velsaren.view.login.LoginActivity
import java.util.ArrayList

import io.reactivex.disposables.Disposable
class RenmeRixActivity : BaseActivity() {
   private val viewModel by lazy { ViewModelProvider(this).get(RenmeRixViewModel::class.java) }
   /**
    * Clinics to draw on the map, rebuilt on every all-clinics success with a blank DetailClinic
    * first and the fetched ones after it.
    */
   private val clinics = ArrayList<DetailClinic>()
   /**
    * Null until onMapReady runs, which needs location permission; methods that touch the map
    * return early or skip while it is null.
    */
   private var googleMap: GoogleMap? = null
   /**
    * Request code for the system location settings screen, which opens when location services are
    * off.
    */
   private val locationRequestCode = 101
   /**
    * Request code passed to startResolutionForResult when the location error can be resolved by
    * the user.
    */
   private val resolutionRequestCode = 6
   private lateinit var binding: SearchHospitalBinding
   /**
    * Set in setupBottomSheet; updateBottomSheetHeight expands the sheet through this reference.
    */
   private var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>? = null

   override fun onCreate(savedInstanceState: Bundle?) {
       super.onCreate(savedInstanceState)
       // The binding is inflated first because the click listeners, observers and bottom sheet
       // setup all read it.
       binding = SearchHospitalBinding.inflate(layoutInflater)
       setContentView(binding.root)
       setupScreen(this)
       // Maps is initialized here, before any marker icon descriptor is built, since
       // BitmapDescriptorFactory needs it.
       MapsInitializer.initialize(applicationContext)
       // The permission result, not this call, is what attaches the map.
       requestLocationPermissions()
       setupClickListeners()
       addObserver()
       // check location
       checkLocationEnabled()
       setupBottomSheet()
       // Fetch all clinic
       viewModel.fetchAllClinic()
       //  Fetch latest Clinic
       viewModel.fetchLatestClinic()
   }


    /**
     * Built lazily, so the descriptor is made on the first marker drawing, after MapsInitializer
     * has run in onCreate.
     */
    private val branchIcon by lazy {
        BitmapDescriptorFactory.fromResource(R.drawable.ic_branch)
    }
    private val covidIcon by lazy {
        BitmapDescriptorFactory.fromResource(R.drawable.icon_map_covid_small)
    }
    private val hospitalIcon by lazy {
        BitmapDescriptorFactory.fromResource(R.drawable.ic_hospital)
    }

    private fun addObserver() {
        viewModel.errorData.observe(this) { dataState ->
            when (dataState) {
                is ErrorResult -> {
                    (binding.loadingView.mainView as ContentLoadingProgressBar).visibility = View.INVISIBLE
                    val error: Any? = dataState.data
                    // Only errors whose status is RESOLUTION_REQUIRED get the system prompt; other
                    // errors just hide the spinner.
                    if (error is ApiException && error.statusCode == CommonStatusCodes.RESOLUTION_REQUIRED) {
                        //  Hiển thị option location settings
                        (error as ResolvableApiException).startResolutionForResult(
                            this@RenmeRixActivity,
                            resolutionRequestCode
                        )
                    }
                }
                LoadingResult -> {
                    (binding.loadingView.mainView as ContentLoadingProgressBar).visibility = View.VISIBLE
                }
                NetworkErrorResult -> {
                }
                EmptyResult -> {
                    ToastUtils.show(this)
                }
                is SuccessResult -> {
                    (binding.loadingView.mainView as ContentLoadingProgressBar).visibility = View.INVISIBLE
                    // Recentres on the view model's userLocation, and does nothing while the map
                    // or the location is null.
                    moveCameraToCurrentLocation()
                }
            }
        }

        // Anything but success goes to BaseActivity's defaultExceptionHandler.
        viewModel.allClinicsData.observe(this) {
            when (it) {
                is SuccessResult -> {
                    hideLoading()
                    // If the map is not ready yet, addClinicMarkers returns at once and onMapReady
                    // draws these clinics later.
                    clinics.clear()
                    // The blank entry keeps index 0 in step with the grid adapter, where position
                    // 0 is the add action. It is also passed to addClinicMarkers.
                    clinics.add(DetailClinic())
                    clinics.addAll(it.value as List<DetailClinic>)
                    // clinic data loaded and ready to add markers
                    addClinicMarkers()
                }
                else -> defaultExceptionHandler<Any>(it)
            }

        }

        //  Chi tiết phòng khám
        viewModel.clinicDetailData.observe(this) {
            when (it) {
                is SuccessResult -> {
                    hideLoading()
                    // Marker taps, grid taps and the search dialog all reach the detail dialog
                    // here, through fetchClinicDetail.
                    showClinicDetail(it.value as DetailClinic)
                }
                else -> defaultExceptionHandler<Any>(it)
            }
        }

        //  Hiển thị các phòng khám mới được
       viewModel.latestClinicData.observe(this) {
            when (it) {
                is SuccessResult -> {
                    hideLoading()
                    // A null or empty list shows the add panel instead of the grid.
                    updateClinicList(it.value as List<DetailClinic>?)
                }
                else -> defaultExceptionHandler<Any>(it)
            }
        }
    }

    /**
     * The suppression is needed because onMapReady turns on my-location; this callback is handed
     * to the map only after a permission grant.
     */
    @SuppressLint("MissingPermission")
    private val mapCallback = OnMapReadyCallback { googleMap ->
        onMapReady(googleMap)
    }

    @SuppressLint("MissingPermission")
    private fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        // Shows the location dot while the built-in button is hidden; btnDirection does the
        // recentring instead.
        googleMap.isMyLocationEnabled = true
        this.googleMap?.uiSettings?.isMyLocationButtonEnabled = false
        this.googleMap?.mapType = GoogleMap.MAP_TYPE_NORMAL
        // Set the map's camera position to the current location of the device.
        this.googleMap?.animateCamera(CameraUpdateFactory.newLatLng(LocationHelper.getCurrentLatLng(this)))

        this.googleMap?.setOnMarkerClickListener { market ->
            onMarkerClick(market)
        }
        // Covers the case where the all-clinics data arrived before the map did.
        addClinicMarkers()
        //  move to current location
        moveCameraToCurrentLocation()
    }

    /**
     * Returning true tells the map the click was handled, so its default of centring the camera
     * and opening the info window does not run. Markers without a DetailClinic tag are ignored but
     * still consume the click.
     */
    private fun onMarkerClick(market: Marker): Boolean {
        val clinic = market.tag as? DetailClinic
        if (clinic != null) {
            viewModel.fetchClinicDetail(clinic.code)
        }
        return true
    }

    private fun moveCameraToCurrentLocation() {
        // The map is not moved if the view model has no location yet.
        val location = viewModel.userLocation ?: return
        googleMap?.moveCamera(CameraUpdateFactory.newLatLng(location))
    }

    /**
     * Rebuilds every marker from clinics. map.clear() comes first so that repeated calls, from
     * onMapReady and from each all-clinics result, do not stack duplicate markers.
     */
    private fun addClinicMarkers() {
        val map = googleMap ?: return
        map.clear()
        for (clinic in clinics) {
            // A missing coordinate becomes 0.0; for example, lat null and lng 106.7 places the
            // marker at (0.0, 106.7).
            val lat = clinic.lat ?: 0.0
            val lng = clinic.long ?: 0.0
            var icon = branchIcon
            var title = "PK"
            // Any type other than BVCovid or BV, including null, keeps the branch icon and the
            // title PK.
            when (clinic.clinicType) {
                "BVCovid" -> {
                    icon = covidIcon
                    title = "BVCovid"
                }
                "BV" -> {
                    icon = hospitalIcon
                    title = "BV"
                }
            }
            val markerOptions = MarkerOptions()
                .position(LatLng(lat, lng))
                .anchor(0.5f, 0.5f)
                .icon(icon)
                .title(title)
            // A marker that fails to add is skipped, and the loop goes on with the next clinic.
            val marker = googleMap?.addMarker(markerOptions) ?: continue
            // The tag is how onMarkerClick gets back to the clinic and its code.
            marker.tag = clinic
        }
    }

    private fun checkLocationEnabled() {
        // Checked once, at creation; only a disabled state brings up the dialog.
        if (!viewModel.locationClient.isLocationEnabled()) {
            showLocationSettingsDialog()
        }
    }

    private fun showLocationSettingsDialog() {
        val dialog = ErrorInfoDialog.factory.createWithButton(
            getString(R.string.turn_on_location_services), null, false
        )
        // Dismissing the dialog is what opens the system location settings.
        dialog.setCallback(object : ErrorInfoDialog.Callback {
            override fun onDismissed() {
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                startActivityForResult(intent, locationRequestCode)
            }
        })
        dialog.show(supportFragmentManager, null)
    }

    private fun showLoginDialog() {
        // Opens the HospitalSearchDialog (imported as ClinicEditDialog) created with true. When it
        // finishes, the latest clinics are fetched again so the bottom sheet refreshes.
        val dialog = ClinicEditDialog.newInstance(true)
        dialog.setOnFinishListener(object : ClinicEditDialog.OnFinishListener {
            override fun onFinish() {
                viewModel.fetchLatestClinic()
            }
        })
        dialog.show(supportFragmentManager, "")
        // Marks the activity result as OK each time the dialog opens.
        setResult(Activity.RESULT_OK)
    }

    /**
     * Only a grant attaches the map; on denial googleMap stays null and all map work is skipped.
     */
    private fun onLocationPermissionResult(granted: Boolean) {
        if (granted) {
            (supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment)
                .getMapAsync(mapCallback)
        }
    }

    // Launch the request to enable location permission.
    private val locationPermissionsLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { results ->
        onLocationPermissionResult(results.values.any { it })
    }

    /**
     * Both permissions are asked for together, and the result counts as granted if either is. For
     * example, coarse granted and fine denied still loads the map.
     */
    private fun requestLocationPermissions() {
        locationPermissionsLauncher.launch(
            arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        )
    }

    private fun setupClickListeners() {
        val b = binding
        b.btnBack.setOnClickListener {
            finish()
        }
        // The button hides itself once tapped, then the camera recentres.
        b.btnDirection.setOnClickListener {
            b.btnDirection.gone()
            moveCameraToCurrentLocation()
        }
        b.hintView.setOnClickListener {
            it.gone()
        }
        // Show the dialog now, or after the user has logged in
        b.addFavoritePanel.setOnClickListener { onFavoritePanelClick() }
        // choose clinic
        b.chooseClinicText.setOnClickListener {
           showFavoriteDialog()
        }
    }

    private var loginSubscription: Disposable? = null

    private fun onFavoritePanelClick() {
        // When login is needed, the dialog is opened only after EventLoginSuccess arrives. One
        // subscription waits at a time and ends with that event; it is also tied to this activity
        // through addSubscription.
        if (AppUtils.isTokenEmpty()) {
            // The login screen starts first, and the subscription below waits for its success
            // event.
            startActivity(Intent(this, LoginActivity::class.java))
            loginSubscription?.dispose()
            loginSubscription = EventBus2.observe(EventLoginSuccess::class.java)
                .subscribe({ loginSubscription?.dispose(); showLoginDialogLater() }, { })
            addSubscription(loginSubscription)
        } else {
            showLoginDialog()
        }
    }

    private fun showLoginDialogLater() {
        // Waits 500 ms after the login event before opening the dialog.
        Handler().postDelayed({
            showLoginDialog()
        }, 500)

    }

    private fun showFavoriteDialog() {
        // A null userAddress becomes an empty string; userLocation is passed as it is.
        val dialog = HospitalSearchFragment.newInstance(
            viewModel.userAddress.orEmpty(),
            viewModel.userLocation, true
        )
        dialog.setPickListener(object : HospitalSearchFragment.PickListener {
            override fun onClinicPicked(favoriteAppointment: DetailClinic) {
                // Picking a clinic goes through the same detail fetch as a marker tap, and
                // dismissing refreshes the latest clinics.
                viewModel.fetchClinicDetail(favoriteAppointment.code)
            }

            override fun onDismissed() {
                viewModel.fetchLatestClinic()
            }
        })
        dialog.show(supportFragmentManager, "")
    }


    private fun setupBottomSheet() {
        val b = binding
        // BottomSheetBehavior.from requires bottomSheet to be a child of a CoordinatorLayout. The
        // callback added here does nothing on slide or state change.
        bottomSheetBehavior = BottomSheetBehavior.from(b.bottomSheet)
        bottomSheetBehavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
            override fun onStateChanged(bottomSheet: View, newState: Int) {
            }
        })
    }

    private fun updateBottomSheetHeight(list: List<DetailClinic>?) {
        val b = binding
        val layoutParams = b.bottomSheet.layoutParams
        // More than six clinics caps the sheet at half the screen height; for example, a screen
        // 1920 px tall gives 960 px. Six or fewer, or null, wraps the content. The sheet is
        // expanded either way.
        if (list != null && list.size > 6) {
            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            layoutParams.height = displayMetrics.heightPixels / 2
        } else {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }


    private fun updateClinicList(list: List<DetailClinic>?) {
        val b = binding
        if (list.isNullOrEmpty()) {
            b.addFavoritePanel.visibility = View.VISIBLE
            b.favoriteClinicList.visibility = View.GONE
        } else {
            // A blank first item is prepended, so 4 fetched clinics become 5 grid cells across 3
            // columns, in two rows.
            val data = ArrayList<DetailClinic>()
            data.add(DetailClinic())
            data.addAll(list)
            b.addFavoritePanel.visibility = View.GONE
            b.favoriteClinicList.visibility = View.VISIBLE
            b.favoriteClinicList.setHasFixedSize(true)
            b.favoriteClinicList.setMotionEventSplittingEnabled(false)
            b.favoriteClinicList.layoutManager = GridLayoutManager(this, 3)
            b.favoriteClinicList.adapter = HospitalAdapter(data, this,
                object : OnItemClickListener<DetailClinic> {
                    override fun onItemClick(position: Int, data: DetailClinic?) {
                        // Position 0 is the blank item and opens the search dialog; any other
                        // position fetches that clinic's detail by its code.
                        when (position) {
                            0 -> showLoginDialog()
                            else -> viewModel.fetchClinicDetail(data?.code)
                        }
                    }
                }
            )
            val dividerDecoration = DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL)
            // The !! throws if getDrawable returns null for this resource.
            val divider = ContextCompat.getDrawable(this, R.drawable.divider_1_1)!!
            dividerDecoration.setDrawable(divider)
            while (b.favoriteClinicList.itemDecorationCount > 0) {
                b.favoriteClinicList.removeItemDecorationAt(0)
            }
            // Earlier decorations were removed above, so each update adds one of each.
            b.favoriteClinicList.addItemDecoration(dividerDecoration, -1)

            b.favoriteClinicList.addItemDecoration(GridItemDecoration(this), -1)
        }
        // Runs for empty lists too, so the sheet shrinks to wrap the add panel.
        updateBottomSheetHeight(list)
    }

    private fun showClinicDetail(clinic: DetailClinic) {
        val dialog = DetailClinicDialog.newInstance(clinic)
        dialog.setListener(object : DetailClinicDialog.Listener {
            // Booking opens for the clinic this dialog was built with.
            override fun onActionClick(c: DetailClinic) {
                openAppointmentBooking(clinic)
            }

            override fun onDismiss() {}
        })
        dialog.show(supportFragmentManager, null)
    }

    private fun openAppointmentBooking(data: DetailClinic) {
        AppointmentBookingActivity.start(this, data)
    }

    /**
     * Each bridge forwards to the instance method that has the same behaviour as the matching
     * listener in setupClickListeners.
     */
    companion object {
        // Static forms the app's click dispatchers call.
        @JvmStatic
        fun hideViewBridge(view: View) = view.gone()

        /** renmerix.CovidClickListener: 0 back, 1 the favorite panel, other codes the clinic chooser. */
        @JvmStatic
        fun onBackClickBridge(activity: RenmeRixActivity, view: View) = activity.finish()

        /**
         * Same as tapping addFavoritePanel, including the wait for login.
         */
        @JvmStatic
        fun onCallClickBridge(activity: RenmeRixActivity, view: View) = activity.onFavoritePanelClick()

        @JvmStatic
        fun onFavoriteClickBridge(activity: RenmeRixActivity, view: View) = activity.showFavoriteDialog()

        /** renmerix.CovidConsumer 0 / 1: the login-event subscription's callbacks. */
        @JvmStatic
        fun dispatchFunctionBridge(callback: (Any?) -> Any?, value: Any?) {
            // Invokes the callback and drops its return value; dispatchCallbackBridge does the
            // same.
            callback(value)
        }

        @JvmStatic
        fun dispatchCallbackBridge(callback: (Any?) -> Any?, value: Any?) {
            callback(value)
        }

        /** renmerix.RenmeRixDelegate. */
        @JvmStatic
        fun onMarkerClickBridge(activity: RenmeRixActivity, marker: n6.b_2) = activity.onMarkerClick(marker.marker)

        /**
         * Takes the same path as the result of the permission launcher.
         */
        @JvmStatic
        fun onLocationPermissionResultBridge(activity: RenmeRixActivity, granted: Boolean) =
            activity.onLocationPermissionResult(granted)

        @JvmStatic
        fun onDirectionClickBridge(binding: SearchHospitalBinding, activity: RenmeRixActivity, view: View) {
            // Mirrors the btnDirection listener: the button is hidden first, then the camera
            // recentres.
            binding.btnDirection.gone()
            activity.moveCameraToCurrentLocation()
        }
    }

    /**
     * The screen identifier that BaseActivity asks for.
     */
    override fun trackingAction(): Screen {
        return Screen.APPOINTMENT_SEARCHMAP_COVID
    }


}
