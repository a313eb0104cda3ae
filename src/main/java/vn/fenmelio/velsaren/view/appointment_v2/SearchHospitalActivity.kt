/*
 * Shows a map of clinics with a bottom sheet of favorite clinics, and sends every clinic choice to
 * a detail dialog whose action opens booking. onCreate asks for location permissions, and a grant
 * loads the map asynchronously. The map-ready callback then sets up the map and asks
 * ClinicViewModel2 for local data and the clinic list. From there, LiveData observers registered
 * in addObserver draw the markers, move the camera, persist the address, fill the last-clinic
 * panel and favorite grid, and open detail dialogs. Marker taps, grid items, the last-clinic panel
 * and picks in the search fragment all go through viewModel.loadClinicDetail, and its answer comes
 * back through doctorList or resultState. The intent extras clinicId, autoSearch, key_search and
 * openClinicList steer what happens at startup and when the search fragment opens.
 */
package vn.fenmelio.velsaren.view.appointment_v2

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.ui.click.BaseActivity
import app.enums.AppScreen
import app.hospital.HospitalAdapter
import app.hospital.SearchHospitalClickListener
import common.AppUtils
import utils.AuthManager
import app.event.UserPreferences
import app.event.EventBus2
import app.event.EventLoginSuccess
import app.viewmodel.ClinicViewModel2
import app.result.ErrorResult
import app.result.NetworkErrorResult
import app.result.EmptyResult
import app.result.SuccessResult
import app.ui.dialog.DetailClinicDialog
import app.ui.dialog.ErrorInfoDialog
import app.ui.dialog.HospitalSearchDialog
import app.ui.dialog.HospitalSearchFragment
import binding.SearchHospitalBinding
import extensions.loadImage
import extensions.preventDoubleClick
import extensions.setupWindow
import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.model.DetailClinic
import vn.fenmelio.velsaren.view.appointment_v2.booking.AppointmentBookingActivity
import vn.fenmelio.velsaren.view.login.LoginActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import io.reactivex.disposables.Disposable
/**
 * Its lateinit fields are assigned in onCreate or by the map callback, so methods that read
 * binding, bottomSheetBehavior or the marker icons must run after those points.
 */
class SearchHospitalActivity : BaseActivity() {

    // Binding chính
    private lateinit var binding: SearchHospitalBinding

    // ViewModel (lazy delegate)
    private val viewModelDelegate by lazy {
        // ViewModelProvider(this) scopes the view model to this activity, so it survives
        // configuration changes; the lazy delegate creates it on first use, in addObserver.
        ViewModelProvider(this).get(ClinicViewModel2::class.java)
    }

    // Kết quả trả về khi đóng màn hình
    private val REQUEST_CODE_CLOSE = 100

    // Quản lý Bottom Sheet
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>

    /* -------------------------------------------------------------
     *                       LOCATION SECTION
     * ------------------------------------------------------------*/
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Filled by the latLng observer or by the lastLocation lookup in requestUserLocation; while it
     * is non-null, requestUserLocation skips the lookup and opens the search results at once.
     */
    private var userLocation: LatLng? = null
    /**
     * Last address from the view model; passed to HospitalSearchFragment, or an empty string while
     * it is still null.
     */
    private var userAddress: String? = null

    // Danh sách phòng khám gần nhất
    private var latestClinic: LatestClinicResponse? = null
    /**
     * Rebuilt on each clinicList emission and read only by loadMarkerIcons when it redraws the
     * markers.
     */
    private var clinicList: ArrayList<DetailClinic>? = null
    /**
     * One-shot flag: set from the openClinicList extra in onCreate and cleared after the first
     * delayed location request that follows a clinic list emission.
     */
    private var openClinicListOnStart = false

    /* -------------------------------------------------------------
     *                   SINGLETON LAUNCHER HELPERS
     * ------------------------------------------------------------*/
    companion object {
        /** Intent mở màn với clinicId truyền vào */
        fun newClinicIntent(context: Context, clinicId: Int): Intent =
            Intent(context, SearchHospitalActivity::class.java).apply {
                // onCreate reads this back with a default of 0, so a clinicId of 0 is treated as
                // absent and nothing is loaded.
                putExtra("clinicId", clinicId)
            }

        /** Intent mở màn và tự động tìm kiếm theo từ khóa */
        fun newSearchIntent(context: Context, searchKeyword: String): Intent =
            Intent(context, SearchHospitalActivity::class.java).apply {
                // autoSearch and key_search are forwarded untouched to HospitalSearchFragment by
                // openSearchResults.
                putExtra("autoSearch", true)
                putExtra("key_search", searchKeyword)
                // Makes the first clinic list emission trigger a location lookup and open the
                // search fragment, without any tap.
                putExtra("openClinicList", true)
            }

        /** Launcher cho Fragment */
        fun startFromFragment(context: Fragment) {
            val intent = Intent(context.context, SearchHospitalActivity::class.java)
            // The fragment receives request code 102; showClinicFragment calls
            // setResult(RESULT_OK) once the clinic picker has been opened.
            context.startActivityForResult(intent, 102)
        }

        // The names and static forms the app's other classes call.
        fun createClinicIntent(context: Context, clinicId: Int): Intent = newClinicIntent(context, clinicId)

        /**
         * Same Intent as newSearchIntent; this wrapper and createClinicIntent only add the
         * alternative names.
         */
        fun createSearchIntent(context: Context, searchKeyword: String): Intent = newSearchIntent(context, searchKeyword)

        /**
         * Java-callable alias of startFromFragment.
         */
        @JvmStatic
        fun start(fragment: Fragment) = startFromFragment(fragment)

        /**
         * The dispatch helpers below ignore their view (and binding) arguments and just call the
         * matching private handler on the given activity.
         */
        @JvmStatic
        fun dispatchBackClick(activity: SearchHospitalActivity, view: View) = activity.onBackClick()

        @JvmStatic
        fun dispatchBookClick(activity: SearchHospitalActivity, view: View) = activity.onBookClick()

        @JvmStatic
        fun dispatchAppointmentButton(activity: SearchHospitalActivity, view: View) = activity.onAppointmentButtonClick()

        @JvmStatic
        fun dispatchLocateClick(activity: SearchHospitalActivity, view: View) = activity.onLocateButtonClick()

        @JvmStatic
        fun dispatchDirectionClick(binding: SearchHospitalBinding, activity: SearchHospitalActivity, view: View) =
            activity.onDirectionClick()

        /** app.hospital.SearchHospitalCallbackForwarder 0 / SearchHospitalResultListener. */
        @JvmStatic
        fun dispatchGoogleMapReady(activity: SearchHospitalActivity, map: l6.b_2) =
            activity.mapReadyCallback.onMapReady(map.map)

        /**
         * Passes the wrapped marker's marker property to onMarkerClick and returns its Boolean.
         */
        @JvmStatic
        fun dispatchMarkerClick(activity: SearchHospitalActivity, marker: n6.b_2) = activity.onMarkerClick(marker.marker)

        /**
         * Same path as the permission launcher's callback, with the granted flag supplied
         * directly.
         */
        @JvmStatic
        fun dispatchPermissionResult(activity: SearchHospitalActivity, granted: Boolean) =
            activity.onLocationPermissionResult(granted)

        /**
         * Invokes the callback with the value and discards what it returns; the next two helpers
         * do exactly the same.
         */
        @JvmStatic
        fun dispatchClinicCallback(callback: (Any?) -> Any?, value: Any?) {
            callback(value)
        }

        @JvmStatic
        fun dispatchLocationCallback(callback: (Any?) -> Any?, value: Any?) {
            callback(value)
        }

        /**
         * Identical to dispatchClinicCallback.
         */
        @JvmStatic
        fun `onViewCreated$lambda$18`(callback: (Any?) -> Any?, value: Any?) {
            callback(value)
        }
    }

    /* -------------------------------------------------------------
     *                       PERMISSION HANDLER
     * ------------------------------------------------------------*/
    private val locationPermissionsLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { results -> onLocationPermissionResult(results.values.any { it }) }

    /**
     * At most one login-success subscription is kept; onAppointmentButtonClick disposes the
     * previous one before subscribing again.
     */
    private var loginSubscription: Disposable? = null

    /**
     * The launcher passes true if any requested permission was granted, so a coarse-only grant
     * still loads the map. The preference bookkeeping below runs whether or not permission was
     * granted.
     */
    private fun onLocationPermissionResult(granted: Boolean) {
        if (granted) {
            // The layout must hold a SupportMapFragment with id map, otherwise this cast throws;
            // on denial getMapAsync is never called, so no markers are drawn and no clinics are
            // fetched by this path.
            val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
            mapFragment.getMapAsync(mapReadyCallback)
        }
        AppUtils.setRequestLocationTime()
        // The flag stored is the has_mkservice preference, read as false when prefs is null or the
        // key is missing.
        AppUtils.setHasShowRequestLocation(
            UserPreferences.prefs?.getBoolean("has_mkservice", false) ?: false
        )
    }

    /* -------------------------------------------------------------
     *                       INITIALISATION
     * ------------------------------------------------------------*/
    override fun onCreate(savedInstanceState: Bundle?) {
        // Order matters here: the binding must exist before setEvent, setupBottomSheet and the
        // observers touch views, and the launcher is launched only after super.onCreate.
        super.onCreate(savedInstanceState)

        // 1. Inflate binding
        binding = SearchHospitalBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Applied after setContentView, so it works on the window that already holds the inflated
        // layout.
        setupWindow()

        // 2. Google Play Services Location
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

        // 3. Yêu cầu quyền (coarse + fine) song song
        locationPermissionsLauncher.launch(
            arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        )

        // 4. Lưu trạng thái openClinicList nếu có
        openClinicListOnStart = intent.getBooleanExtra("openClinicList", false)

        // 5. Khởi tạo các observer & event
        addObserver()
        // Observers are registered before setupBottomSheet, but LiveData delivers values only once
        // the activity is started, so updateBottomSheetHeight finds bottomSheetBehavior already
        // initialized.
        setEvent()
        setupBottomSheet()

        // 6. Tải clinic theo ID truyền vào (nếu có)
        val id = intent.getIntExtra("clinicId", 0)
        // A loaded record reaches the screen through the observers registered above.
        if (id != 0) {
            viewModel.loadRecordById(id)
        }
    }

    /* -------------------------------------------------------------
     *                       BOTTOM SHEET
     * ------------------------------------------------------------*/
    private fun setupBottomSheet() {
        // BottomSheetBehavior.from throws IllegalArgumentException unless binding.bottomSheet is a
        // child of a CoordinatorLayout with this behavior attached; the callback below reacts to
        // neither state changes nor slides.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet).apply {
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {}
                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        }
    }

    /* -------------------------------------------------------------
     *                          MAPS SECTION
     * ------------------------------------------------------------*/
    private var googleMap: GoogleMap? = null

    /**
     * This callback is registered only from the granted branch of onLocationPermissionResult, so
     * enabling the my-location layer runs after a location permission was granted.
     */
    @SuppressLint("MissingPermission")
    private val mapReadyCallback = OnMapReadyCallback { map ->
        // Tạo sẵn icon cho marker
        branchMarkerIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic_branch)
        // Assigning all three icons here means the isInitialized checks in loadMarkerIcons find
        // them set when the map came up through this path.
        hospitalMarkerIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic_hospital)
        covidMarkerIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_map_covid_small)

        // Lưu tham chiếu bản đồ
        googleMap = map

        // Bật lớp hiển thị vị trí của tôi
        map.isMyLocationEnabled = true

        // Ẩn nút "vị trí của tôi" mặc định của bản đồ
        googleMap?.uiSettings?.isMyLocationButtonEnabled = false

        // Removes markers from any earlier ready call before the fresh fetch below draws them
        // again.
        googleMap?.clear()

        // Di chuyển camera tới vị trí đã lưu (ngay lập tức)
        AppUtils.init(this)
        // moveCamera jumps without animation to the saved location, unlike animateCamera in
        // moveCameraToUser; AppUtils.init precedes UserPreferences use, as in the address
        // observer.
        googleMap?.moveCamera(CameraUpdateFactory.newLatLng(UserPreferences.getLocation()))

        // Khi chạm vào marker, mở dialog chi tiết phòng khám
        googleMap?.setOnMarkerClickListener { marker -> onMarkerClick(marker) }

        // Tải dữ liệu và danh sách phòng khám
        viewModel.loadLocalData()
        // fetchClinics is called only after googleMap is set, so the list it produces finds the
        // map ready when the clinicList observer calls drawClinicMarkers.
        viewModel.fetchClinics()
    }

    /**
     * Reads back the DetailClinic stored in the marker tag by loadMarkerIcons; a tag of any other
     * type gives a null code to loadClinicDetail.
     */
    private fun onMarkerClick(marker: Marker): Boolean {
        val clinic = marker.tag as? DetailClinic
        viewModel.loadClinicDetail(clinic?.code)
        // Returning true tells the map the click is consumed, so the default centering and info
        // window do not happen.
        return true
    }

    /* -------------------------------------------------------------
     *                    VIEWMODEL / OBSERVERS
     * ------------------------------------------------------------*/
    private val viewModel: ClinicViewModel2
        get() = viewModelDelegate

    /**
     * Each observer below maps one view model stream to UI work; the call to loadLatestClinic
     * comes at the end, once every observer is in place.
     */
    private fun addObserver() {

        // 1. Error handling
        viewModel.error.observe(this) { throwable ->
            throwable.printStackTrace()
        }

        // 2. Yêu cầu người dùng bật cài đặt vị trí khi cần
        viewModel.errorState.observe(this) { exception ->
            if ((exception as ApiException).statusCode == CommonStatusCodes.RESOLUTION_REQUIRED) {
                (exception as ResolvableApiException).startResolutionForResult(this, REQUEST_CODE_RESOLUTION)
            }
        }

        // 3. Trạng thái bật dịch vụ vị trí
        viewModel.clinicDetail.observe(this) { enabled ->
            if (enabled)
                // clinicDetail carries a Boolean here: true starts tracking, which feeds the
                // latLng and address observers; false shows the prompt, and an OK result from
                // settings restarts tracking in onActivityResult.
                viewModel.startLocationTracking()
            else
                promptEnableLocation()
        }

        // 4. Khi nhận được vị trí mới
        viewModel.latLng.observe(this) { latLng ->
            userLocation = latLng
            // Di chuyển camera tới vị trí mới
            moveCameraToUser()
        }

        // 5. Khi nhận được địa chỉ mới, lưu lại vào bộ nhớ
        viewModel.address.observe(this) { address ->
            AppUtils.init(this)
            // The address is saved under LAST_USER_ADDRESS before it is cached in userAddress for
            // openSearchResults.
            UserPreferences.prefs?.edit()?.putString("LAST_USER_ADDRESS", address)?.apply()
            userAddress = address
        }

        // 6. Danh sách phòng khám chính
        viewModel.clinicList.observe(this) { resp ->
            clinicList = ArrayList<DetailClinic>()
            // Index 0 holds an empty DetailClinic, the same layout showClinicList uses; the
            // response follows from index 1.
            clinicList?.add(DetailClinic())
            clinicList?.addAll(resp)

            // Vẽ lên bản đồ nếu đã sẵn sàng
            drawClinicMarkers()

            // Nếu cần mở danh sách phòng khám ngay
            lifecycleScope.launch {
                // A coroutine is launched on every emission, but the flag is cleared after the
                // first run, so later emissions only wait 300 ms and do nothing; lifecycleScope
                // cancels a pending delay if the activity is destroyed.
                delay(300)
                if (openClinicListOnStart) {
                    // The flag is cleared even if requestUserLocation finds no permission or a
                    // null last location and opens nothing.
                    requestUserLocation()
                    openClinicListOnStart = false
                }
            }
        }

        // 7. Cập nhật latestClinic
        viewModel.latestClinic.observe(this) { resp ->
            latestClinic = resp
            // The panel shows when lastClinicOfAppointment is non-null and hides when it is null;
            // the favorite list is refreshed in both cases.
            val lastClinic = latestClinic?.lastClinicOfAppointment
            binding.lastedClinicPanel.apply {
                if (lastClinic != null) {
                    visibility = View.VISIBLE
                    binding.imvClinicLogo.loadImage(lastClinic.logoUrl, R.drawable.ic_placeholder)
                    binding.clinicNameText.text = lastClinic.name
                } else {
                    visibility = View.GONE
                }
            }
            // Every latestClinic emission rebuilds the favorite grid and resets the sheet height.
            showClinicList(resp.favoriteClinics)
        }

        // 8. Nhận thông tin phòng khám chi tiết
        viewModel.doctorList.observe(this) { clinic ->
            showClinicDetail(clinic)
        }
        // Only SuccessResult acts; its value is cast to DetailClinic and shown, while the
        // network-error, empty and error states are ignored.
        viewModel.resultState.observe(this) { state ->
            when (state) {
                is NetworkErrorResult -> {

                }

                is EmptyResult -> {
                }

                is SuccessResult -> showClinicDetail(state.value as DetailClinic)
                is ErrorResult -> {

                }
            }

        }

        // Any result arrives once the activity is started, after setupBottomSheet has run.
        viewModel.loadLatestClinic()
    }

    /**
     * A new dialog is created on every call; dismissing it does nothing, and its action button
     * opens booking for the clinic it returns.
     */
    private fun showClinicDetail(clinic: DetailClinic) {
        val dialog = DetailClinicDialog.newInstance(clinic)
        dialog.setListener(object : DetailClinicDialog.Listener {
            override fun onDismiss() {

            }

            override fun onActionClick(detailClinic: DetailClinic) {
                this@SearchHospitalActivity.openBookingScreen(detailClinic)
            }

        })
        dialog.show(supportFragmentManager, null)
    }

    /* -------------------------------------------------------------
     *                   DANH SÁCH PHÒNG KHÁM YÊU THÍCH
     * ------------------------------------------------------------*/
    private fun showClinicList(list: List<DetailClinic>?) {
        // Example: 7 favorites give 8 items (placeholder plus 7), which fill 3 rows of the
        // 3-column grid, and since 7 > 6 the sheet becomes half the screen height.
        val recyclerView = binding.rvClinic
        val emptyView = binding.addFavoritePanel
        // A null or empty list shows the add-favorite panel instead of the grid;
        // updateBottomSheetHeight still runs below and sets the height to wrap content.
        if (list.isNullOrEmpty()) {
            emptyView.visibility = View.VISIBLE
            recyclerView.visibility = View.GONE
        } else {
            // Phần tử đầu tiên (vị trí 0) dùng để mở màn chọn phòng khám
            val items = ArrayList<DetailClinic>()
            items.add(DetailClinic())
            items.addAll(list)
            emptyView.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE
            recyclerView.setHasFixedSize(true)
            recyclerView.isMotionEventSplittingEnabled = false
            recyclerView.layoutManager = GridLayoutManager(this, 3)
            // Positions are item indices, so position 0 is the placeholder and opens the picker,
            // while any other position loads detail by that clinic's code.
            recyclerView.adapter = HospitalAdapter(items, this, object : listener.OnItemClickListener<DetailClinic> {
                override fun onItemClick(position: Int, item: DetailClinic?) {
                    if (position == 0) {
                        showClinicFragment()
                    } else {
                        viewModel.loadClinicDetail(item?.code)
                    }
                }
            })
            val divider = DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL)
            // The !! means the divider drawable must exist, otherwise this throws.
            divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_1_1)!!)
            // Earlier decorations are removed first, so repeated calls from the latestClinic
            // observer do not stack dividers.
            while (recyclerView.itemDecorationCount > 0) recyclerView.removeItemDecorationAt(0)
            recyclerView.addItemDecoration(divider)
            recyclerView.addItemDecoration(decoration.GridItemDecoration(this))
        }
        // The list passed here excludes the placeholder, so the size test counts favorites only: 6
        // favorites make 7 items, but the sheet still wraps its content.
        updateBottomSheetHeight(list)
    }

    // Danh sách dài hơn 6 phòng khám thì bottom sheet cao nửa màn hình
    private fun updateBottomSheetHeight(list: List<DetailClinic>?) {
        // Example: a screen 1920 px high sets the sheet to 960 px when more than 6 favorites are
        // given.
        val layoutParams = binding.bottomSheet.layoutParams
        if (list != null && list.size > 6) {
            val metrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(metrics)
            layoutParams.height = metrics.heightPixels / 2
        } else {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        // Expands the sheet on every call, so it opens again after each refresh; setupBottomSheet
        // must already have run.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /* -------------------------------------------------------------
     *                        UI EVENT HANDLING
     * ------------------------------------------------------------*/
    private fun setEvent() {
        // Wires the screen's clicks to the same handlers the companion dispatch helpers call.
        binding.btnBack.setOnClickListener { onBackClick() }
        binding.btnDirection.setOnClickListener { onDirectionClick() }
        binding.lastedClinicPanel.setOnClickListener { view ->
            view.preventDoubleClick()
            // Opens detail for the last clinic of appointment shown in the panel.
            onBookClick()
        }
        // The empty-state panel leads to the login-gated clinic picker.
        binding.addFavoritePanel.setOnClickListener { onAppointmentButtonClick() }
        // The search panel first needs a location, then opens HospitalSearchFragment.
        binding.searchPanel.setOnClickListener { onLocateButtonClick() }
    }

    private fun onBackClick() {
        finish()
    }

    private fun onDirectionClick() {
        binding.btnDirection.preventDoubleClick()
        // Does nothing until both the map and a user location are known.
        moveCameraToUser()
    }

    private fun onBookClick() {
        // The code is null until latestClinic has arrived or when there is no last clinic, and
        // loadClinicDetail receives it as is.
        val favorite = latestClinic?.lastClinicOfAppointment
        viewModel.loadClinicDetail(favorite?.code)
    }

    private fun onAppointmentButtonClick() {
        // Without a token the picker waits for a login-success event; with one it opens at once.
        if (AuthManager.isTokenEmpty()) {
            startActivity(Intent(this, LoginActivity::class.java))
            // Sau khi đăng nhập thành công thì mở màn chọn phòng khám
            // One subscription waits at a time and ends with the login event.
            loginSubscription?.dispose()
            // The errors handler is empty, so an error from the event stream is ignored.
            loginSubscription = EventBus2.observe(EventLoginSuccess::class.java).subscribe({
                // Disposing inside the first event makes the subscription one-shot; the 300 ms
                // delay runs in lifecycleScope and is cancelled if the activity is destroyed
                // first.
                loginSubscription?.dispose()
                lifecycleScope.launch {
                    delay(300)
                    showClinicFragment()
                }
            }, {})
            // The subscription is also handed to addSubscription, besides being kept in
            // loginSubscription.
            addSubscription(loginSubscription)
        } else {
            showClinicFragment()
        }
    }

    /**
     * The picker is added without a container or tag; when it finishes, loadLatestClinic refreshes
     * the last-clinic panel and the favorite grid.
     */
    private fun showClinicFragment() {
        val fragment = HospitalSearchDialog.newInstance()
        fragment.setOnFinishListener(object : HospitalSearchDialog.OnFinishListener {
            override fun onFinish() {
                viewModel.loadLatestClinic()
            }
        })
        supportFragmentManager.beginTransaction()
            .add(fragment, null)
            .commit()
        // Marks the activity result OK once the picker has been opened, which is what a caller
        // that used start or startFromFragment receives.
        setResult(RESULT_OK)
    }

    private fun onLocateButtonClick() {
        requestUserLocation()
    }

    /* -------------------------------------------------------------
     *                       LOCATION HELPERS
     * ------------------------------------------------------------*/
    private val REQUEST_CODE_LOCATION_SETTINGS = 101
    /**
     * Resolution requests from the errorState observer use this code, and onActivityResult handles
     * it together with REQUEST_CODE_LOCATION_SETTINGS.
     */
    private val REQUEST_CODE_RESOLUTION = 6

    private fun promptEnableLocation() {
        // The dialog carries only the turn-on-location text; dismissing it by any means opens the
        // system location settings for a result.
        ErrorInfoDialog.factory.createWithButton(getString(R.string.turn_on_location_services), null, false)
            .apply {
                setCallback(object : ErrorInfoDialog.Callback {
                    override fun onDismissed() {
                        // Mở cài đặt vị trí
                        this@SearchHospitalActivity.startActivityForResult(
                            Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                            REQUEST_CODE_LOCATION_SETTINGS,
                        )
                    }
                })
            }
            .show(supportFragmentManager, null)
    }

    /**
     * Both fine and coarse permission are required here, stricter than the launcher's any-granted
     * test, so a coarse-only grant makes this do nothing while userLocation is null.
     */
    private fun requestUserLocation() {
        if (userLocation == null) {
            // Kiểm tra quyền trước khi gọi API
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
            ) {
                // lastLocation may return null; then nothing opens and no message is shown.
                fusedLocationClient.lastLocation.addOnSuccessListener { location: Location? ->
                    if (location != null) {
                        // Caching the location means later calls go straight to openSearchResults.
                        userLocation = LatLng(location.latitude, location.longitude)
                        // Sau khi có vị trí, mở màn tìm kiếm phòng khám
                        openSearchResults()
                    }
                }
            }
        } else {
            openSearchResults()
        }
    }

    private fun moveCameraToUser() {
        // The return inside let exits moveCameraToUser itself, so a null location leaves the
        // camera where it is.
        googleMap?.let { map ->
            val latLng = userLocation ?: return
            map.animateCamera(CameraUpdateFactory.newLatLng(latLng))
        }
    }

    /* -------------------------------------------------------------
     *                     MAP MARKER UTILITIES
     * ------------------------------------------------------------*/
    private lateinit var branchMarkerIcon: BitmapDescriptor
    /**
     * Assigned in mapReadyCallback; loadMarkerIcons checks isInitialized before reading these
     * icons.
     */
    private lateinit var hospitalMarkerIcon: BitmapDescriptor
    private lateinit var covidMarkerIcon: BitmapDescriptor

    /**
     * Xóa marker cũ, tải icon nếu chưa có rồi thêm marker cho từng phòng khám.
     */
    private fun loadMarkerIcons() {
        // Without a map this returns and draws nothing; clear removes every marker, so each call
        // redraws the full clinicList rather than adding to it.
        val map = googleMap ?: return
        map.clear()
        if (!this::branchMarkerIcon.isInitialized)
            branchMarkerIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic_branch)
        if (!this::hospitalMarkerIcon.isInitialized)
            BitmapDescriptorFactory.fromResource(R.drawable.ic_hospital)
        if (!this::covidMarkerIcon.isInitialized)
            covidMarkerIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_map_covid_small)

        // Thêm lại list clinicList
        clinicList?.forEach { result ->
            var icon = branchMarkerIcon
            // The BV and BVCovid types get their own icon and title; any other value, null
            // included, keeps the branch icon with title PK.
            var title = "PK"
            when (result.clinicType) {
                "BV" -> {
                    icon = hospitalMarkerIcon
                    title = "BV"
                }

                "BVCovid" -> {
                    icon = covidMarkerIcon
                    title = "BVCovid"
                }
            }

            // A null latitude or longitude becomes 0.0, so such a clinic is placed at latitude 0,
            // longitude 0.
            val lat = if (result.lat == null) 0.0 else result.lat!!
            val long = if (result.long == null) 0.0 else result.long!!

            val options = MarkerOptions()
                .position(LatLng(lat, long))
                .anchor(0.5f, 0.5f)
                .icon(icon)
                .title(title)

            // The tag holds the DetailClinic that onMarkerClick reads back when the marker is
            // tapped.
            googleMap?.addMarker(options)?.let { marker ->
                marker.tag = result // Lưu DetailClinic vào tag
            }
        }
    }

    /**
     * Vẽ markers của từng phòng khám lên bản đồ.
     */
    private fun drawClinicMarkers() {
        // Called from the clinicList observer; it draws only when googleMap is already set.
        loadMarkerIcons()
    }

    /* -------------------------------------------------------------
     *                    RESULT HANDLING (Activity)
     * ------------------------------------------------------------*/
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only OK results act: request code 100 closes this screen, while the settings and
        // resolution codes restart location tracking.
        when (requestCode) {
            REQUEST_CODE_CLOSE -> {
                if (resultCode == Activity.RESULT_OK) finish()
            }

            REQUEST_CODE_LOCATION_SETTINGS, REQUEST_CODE_RESOLUTION -> {
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.startLocationTracking()
                }
            }
        }
    }

    private fun openBookingScreen(detailClinic: DetailClinic) {
        // Reached only from the action button of DetailClinicDialog.
        AppointmentBookingActivity.show(this, detailClinic)
    }

    private fun openSearchResults() {
        // The extras are read at each call, so values removed in onDismissed are gone on the next
        // opening.
        val autoSearch = intent.getBooleanExtra("autoSearch", false)
        val searchKeyword = intent.getStringExtra("key_search") ?: ""
        val openClinicList = intent.getBooleanExtra("openClinicList", false)
        val fragment = HospitalSearchFragment.newInstance(
            userAddress ?: "",
            userLocation,
            autoSearch,
            searchKeyword,
            openClinicList
        )
        // Dismissing refreshes the latest clinic and removes the autoSearch and key_search extras
        // so a later opening does not repeat the search; openClinicList stays in the intent and is
        // still passed as true.
        fragment.setPickListener(object : HospitalSearchFragment.PickListener {
            override fun onDismissed() {
                viewModel.loadLatestClinic()
                intent.removeExtra("autoSearch")
                intent.removeExtra("key_search")
                intent.removeExtra("banner")
            }

            override fun onClinicPicked(favoriteAppointment: DetailClinic) {
                // A picked clinic goes through the same detail path as a marker tap, ending in
                // DetailClinicDialog.
                viewModel.loadClinicDetail(favoriteAppointment.code)
            }
        })

        supportFragmentManager.beginTransaction()
            .add(fragment, null)
            .commit()
    }

    /**
     * Supplies APPOINTMENT_SEARCHMAP as this screen's AppScreen value for BaseActivity.
     */
    override fun trackingAction(): AppScreen = AppScreen.APPOINTMENT_SEARCHMAP

}
