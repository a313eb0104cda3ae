/*
 * Gives the app's activities a shared base that pins font scale, density and locale before content
 * is built, then handles the chores common to every screen. Lifecycle drives the flow. onCreate
 * applies the saved locale and sets the global tracking flag. onResume subscribes to EventBus2
 * notification events and routes each action to a dialog or activity. onPause records the screen
 * and disposes that subscription, and onDestroy disposes compositeDisposable. Subclasses and the
 * event handlers call helpers for a blocking progress dialog, hiding the keyboard on outside
 * touches, call, camera and overlay permissions, and error snackbars and dialogs. The notification
 * subscription exists only between onResume and onPause.
 */
package app.ui.click

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.kaopiz.kprogresshud.f_2
import com.yariksoffice.lingver.Lingver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale
import org.json.JSONObject
import app.click2.h_2
import app.click2.n_2
import app.core.AppContext
import app.core.RemoteLogConfig
import app.enums.AppScreen
import app.enums.FeatureEntry
import app.viewmodel.MainViewModel
import app.event.ActionLogger
import app.event.AppUtils
import app.event.EventBus2
import app.event.EventOrderRequest
import app.event.EventReceiveNotification
import app.event.UserPreferences
import app.event.ValueBundle
import app.attrs.ToastUtils
import app.dialog2.CallPermissionDialog
import app.pharmacy.dialog.ConfirmBookingDialog
import app.appointment.viewmodel.AppointmentDetailFragment
import app.prescription3.PrescriptionFlow
import app.report.sendErrorReport
import app.result.EmptyResult
import app.result.ErrorResult
import app.result.LoadingResult
import app.result.NetworkErrorResult
import app.result.PaymentState
import app.payment.model.ErrorReport
import app.ui.dialog.DialogActions
import app.ui.dialog.ErrorInfoDialog
import app.ui.dialog.IdentityVerificationDialog
import app.ui.dialog.NotificationDialog
import app.util.DeviceRepository
import app.util.printError
import api2.ApiProvider
import homecare.ActionDialogFragment
import homecare.HomeCareDialogFragment
import homecare.HomeCareDialogMessage
import vn.fenmelio.velsaren.VelsaRenApplication
import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.exception.NetException
import vn.fenmelio.velsaren.model.ConfirmInfo
import vn.fenmelio.velsaren.model.NotificationData
import vn.fenmelio.velsaren.view.blood_donation.DetailBloodDonationActivity
import vn.fenmelio.velsaren.view.pin.UpdatePinActivity
import vn.fenmelio.velsaren.view.pin.flowable.FlowablePin
import vn.fenmelio.milatro.MilatroPrefManager
import vn.fenmelio.milatro.call.CallPermissionsActivity

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
abstract class BaseActivity : AppCompatActivity() {

    /**
     * Holds subscriptions registered through addSubscription for the whole activity lifetime.
     * onDestroy disposes it, and with RxJava any disposable added after that is disposed at once.
     */
    val compositeDisposable = CompositeDisposable()
    /**
     * Recreated in every onResume for the notification subscription and disposed in onPause. It is
     * null until the first resume and a disposed container between a pause and the next resume.
     */
    var rxBusDisposable: CompositeDisposable? = null
    /**
     * Null until onCreate assigns the app's private preferences file.
     */
    var mPrefs: SharedPreferences? = null
    /**
     * Read by dispatchTouchEvent and true by default; exposed both as a plain Java field and
     * through setOnTouchHideKeyboard.
     */
    @JvmField
    var onTouchHideKeyboard = true
    private var mainVM: MainViewModel? = null
    /**
     * Last progress dialog built by showLoading, kept so a second call can return early while it
     * is on screen and so hideLoading can reach it.
     */
    private var pProgressDialog: f_2? = null
    /**
     * Stamped in onResume, then asked in onPause to record trackingAction() together with
     * additionTrackingData().
     */
    val screenTracker = ActionLogger()
    /**
     * Created in onCreate and handed to PrescriptionFlow when a prescription delivery notification
     * arrives; null before onCreate.
     */
    var flowablePin: FlowablePin? = null

    // Pins the font scale and the display density to the device defaults
    override fun attachBaseContext(newBase: Context?) {
        // Starts as the context being attached and is replaced only when the density branch below
        // builds a corrected context.
        var context: Context? = newBase

        val configuration = context?.resources?.configuration
        // Forces a font scale of 1 on the configuration read from newBase; on API 24 and above it
        // reaches a new context only when the density branch builds one.
        configuration?.fontScale = 1f

        // DENSITY_DEVICE_STABLE exists only from API 24, so older devices keep newBase as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            val dm = context?.resources?.displayMetrics
            // When the current density already equals the stable one, no new context is built.
            // Example: a display-size setting giving 480 dpi on a device whose stable density is
            // 420 takes this branch and is reset to 420.
            if (dm?.densityDpi != DisplayMetrics.DENSITY_DEVICE_STABLE) {

                configuration?.densityDpi = DisplayMetrics.DENSITY_DEVICE_STABLE

                // createConfigurationContext returns a new context carrying the adjusted
                // configuration; the fallbacks cover a null newBase or configuration.
                context =
                    context?.createConfigurationContext(configuration ?: resources.configuration)
                        ?: baseContext
            }

        } else {
            // Below API 24 baseContext is substituted only when newBase is null.
            context = context ?: baseContext
        }

        super.attachBaseContext(context)
    }


    /**
     * Only logs the subclass name; it runs for the configuration changes the manifest lets the
     * activity handle without being recreated.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        "onConfigurationChanged ".plus(this@BaseActivity.javaClass.simpleName)
            .printError()
    }

    /**
     * Subclasses override this to name the screen that onPause records; AppScreen.NA is the
     * default.
     */
    open fun trackingAction(): AppScreen {
        return AppScreen.NA
    }

    /**
     * Extra data recorded with the screen in onPause; none by default.
     */
    open fun additionTrackingData(): ValueBundle? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // The locale comes from its own preferences file, separate from mPrefs.
        val prefs = getSharedPreferences("lingver_preference", MODE_PRIVATE)
        // Falls back to Vietnamese when nothing has been saved.
        var locale = Locale("vi")

        val mLocaleManager = Lingver.getInstance()

        // The saved value is a JSON object with language, country and variant keys; a malformed
        // string or a missing key makes JSONObject throw, and onCreate fails.
        val savedLocale = prefs.getString("language_key", null)
        if (savedLocale != null && !savedLocale.isBlank()) {
            val jSONObject = JSONObject(prefs.getString("language_key", null)!!)
            locale = Locale(
                jSONObject.getString("language"),
                jSONObject.getString("country"),
                jSONObject.getString("variant")
            )
        }

        // Applied before super.onCreate so that anything created during the superclass call
        // already resolves resources in this locale.
        mLocaleManager.setLocale(this, locale)

        super.onCreate(savedInstanceState)

        // Built once super.onCreate has run, and reused by the prescription delivery handler in
        // onResume.
        flowablePin = FlowablePin(this)

        "ClassName : ".plus(this@BaseActivity.javaClass.simpleName)
            .printError(tag = "devtag")
        mPrefs = getSharedPreferences("vn.fenmelio.aihealt", Context.MODE_PRIVATE)

        // The flag is global on the application class: the most recently created activity sets it,
        // and onDestroy of any activity sets it back to true.
        VelsaRenApplication.trackingEnabled =
            isTrackableScreen(this@BaseActivity.javaClass.simpleName)
    }

    /**
     * Compares the simple class name exactly, so only these three names turn tracking off; a
     * subclass named PaymentActivityV2, for example, stays trackable.
     */
    private fun isTrackableScreen(className: String): Boolean {
        return className != "DepositActivity" &&
                className != "PaymentActivity" &&
                className != "PharmacyBookingActivity"
    }

    fun setOnTouchHideKeyboard(hide: Boolean) {
        onTouchHideKeyboard = hide
    }

    /**
     * Null disposables are ignored.
     */
    fun addSubscription(disposable: Disposable?) {
        if (disposable != null)
            compositeDisposable.add(disposable)
    }

    /**
     * Returns early while the previous dialog is still showing, so repeated calls do not stack
     * dialogs. Otherwise a new one is built and replaces the stored reference.
     */
    open fun showLoading(title: String? = null) {
        val progressDialog = pProgressDialog
        if (progressDialog != null) {
            if (progressDialog.a != null && progressDialog.a.isShowing) {
                return
            }
        }

        // Builds a fresh dialog for this activity; the label is shown for a non-null title and
        // hidden otherwise.
        val hud = f_2(this)
        hud.b()
        val dialog = hud.a
        dialog.f = title
        val labelView = dialog.d
        if (labelView != null) {
            if (title != null) {
                labelView.text = title
                dialog.d.visibility = View.VISIBLE
            } else {
                labelView.visibility = View.GONE
            }
        }
        // Back presses and outside touches do not cancel the dialog.
        dialog.setCancelable(false)
        dialog.setOnCancelListener(null)
        hud.f = 2
        hud.b = 0.3f
        if (!dialog.isShowing) {
            dialog.show()
        }
        // Stored only after showing, so the early-return check at the top sees this dialog on the
        // next call.
        pProgressDialog = hud
    }

    /**
     * Does nothing when showLoading has never run.
     */
    open fun hideLoading() {
        pProgressDialog?.a()
    }

    /**
     * Maps a PaymentState to the loading dialog and a toast. Errors show their own message,
     * network errors and empty results show the generic service error, and loading shows the
     * dialog; any other state is ignored.
     */
    fun <T> defaultExceptionHandler(r: PaymentState) {
        if (r is ErrorResult) {
            hideLoading()
            ToastUtils.showToast(this, r.message)
        } else if (r == LoadingResult) {
            showLoading()
        } else if (r == NetworkErrorResult) {
            hideLoading()
            ToastUtils.showToast(this, getString(R.string.err_service_error))
        } else if (r == EmptyResult) {
            hideLoading()
            ToastUtils.showToast(this, getString(R.string.err_service_error))
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Focus is read before the event is passed on, so the check concerns the view focused at
        // that moment.
        val view = currentFocus
        if (ev == null) {
            return super.dispatchTouchEvent(ev)
        }

        if (onTouchHideKeyboard) {
            if (view != null) {
                if (view is EditText) {
                    val editText = view as EditText?
                    val viewInWindow = IntArray(2)
                    editText!!.getLocationOnScreen(viewInWindow)
                    // Converts the screen-space touch into the EditText's parent coordinates by
                    // removing the view's screen offset and adding its left and top. Example: left
                    // 20, screen x 50 and rawX 100 give 70, which is inside when right exceeds 70.
                    val topViewTouch = ev.rawX + editText.left - viewInWindow[0]
                    val leftViewTouch = ev.rawY + editText.top - viewInWindow[1]
                    // A touch outside the field's bounds hides the keyboard and clears focus; a
                    // touch inside leaves both unchanged.
                    if (topViewTouch < editText.left || topViewTouch >= editText.right || leftViewTouch < editText.top || leftViewTouch > editText.bottom) {
                        val imm =
                            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(editText.windowToken, 0)
                        editText.clearFocus()
                    }
                }
            }
        }

        // The event is always dispatched, so hiding the keyboard never swallows the touch.
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Returns true only when no permission screen or dialog was opened. If the system would show a
     * rationale for audio, or for camera on a video call, CallPermissionsActivity is launched and
     * false returned. Otherwise a missing audio permission, or on video a missing audio or camera
     * permission, opens CallPermissionDialog. Example: a video call with audio granted and camera
     * denied without a rationale due shows the dialog.
     */
    @SuppressLint("NewApi")
    fun checkCallPermission(isVoice: Boolean): Boolean {
        var flag = true
        // shouldShowRequestPermissionRationale exists from API 23; below that both flags stay
        // false and only the granted checks apply.
        val shouldVoice = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                this.shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)

        // Camera counts only for video calls.
        val shouldCamera = !isVoice && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                this.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)

        if (shouldVoice || shouldCamera) {
            when {
                shouldVoice && shouldCamera -> CallPermissionsActivity.startForResult(
                    this,
                    false,
                    *arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                )
                shouldVoice -> CallPermissionsActivity.startForResult(
                    this,
                    true,
                    *arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                )
                shouldCamera -> CallPermissionsActivity.startForResult(
                    this,
                    false,
                    *arrayOf(Manifest.permission.CAMERA)
                )
            }

            flag = false
        } else {
            val audioStateDenied = isPermissionMissing(Manifest.permission.RECORD_AUDIO)
            if (isVoice) {
                if (audioStateDenied) {
                    showCallPermissionDialog()
                    flag = false
                }
            } else {
                val cameraStateDenied = isPermissionMissing(Manifest.permission.CAMERA)
                if (audioStateDenied || cameraStateDenied) {
                    showCallPermissionDialog()
                    flag = false
                }
            }
        }
        return flag
    }

    /**
     * checkSelfPermission returns PERMISSION_DENIED for anything not granted, so this is true
     * exactly when the permission is missing.
     */
    private fun isPermissionMissing(permisson: String): Boolean {
        return ContextCompat.checkSelfPermission(
            this,
            permisson
        ) == PackageManager.PERMISSION_DENIED
    }

    private fun showCallPermissionDialog() {
        val dialog = CallPermissionDialog.newInstance(1)
        dialog.show(supportFragmentManager, null)
    }

    /**
     * Returns whether the camera is already granted. When it is not, CallPermissionsActivity is
     * launched for the camera while the value stored under the camera permission name in
     * MilatroPrefManager is true, which is also the default. Otherwise a snackbar appears whose
     * button opens the app's system settings page.
     */
    fun checkVideoPermission(silentCheck: Boolean, fromCall: Boolean): Boolean {
        val cameraGranted =
            !isPermissionMissing(Manifest.permission.CAMERA)
        val checkCamera = MilatroPrefManager.getInstance(applicationContext)
            .get(Manifest.permission.CAMERA, true)
        if (!cameraGranted) {
            when {
                checkCamera -> {
                    CallPermissionsActivity.startForResult(
                        this,
                        false,
                        Manifest.permission.CAMERA
                    )
                }
                else -> {
                    // The snackbar is attached to the activity's content view.
                    val rootView = window.decorView.findViewById<View>(android.R.id.content)
                    showErrorSnackbar(
                        rootView,
                        getString(vn.fenmelio.milatro.R.string.error_permission_video),
                        R.string.dlg_allow,
                        View.OnClickListener {
                            startPermissionSystemSettings()
                        })
                }
            }
        }

        return cameraGranted
    }

    /**
     * Opens the system details page for this package, where permissions can be granted by hand.
     */
    fun startPermissionSystemSettings() {
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts(
                "package",
                packageName,
                null
            )
        )
        startActivity(intent)
    }

    /**
     * Builds the report on the calling thread and sends it on the IO dispatcher only when
     * RemoteLogConfig.enabled is set. The launch is not tied to this activity's lifecycle, so it
     * can outlive the activity.
     */
    fun telegramLog(tag: String, className: String, onError: Exception) {
        val errorReport = ErrorReport(className, tag, onError.message)

        if (RemoteLogConfig.enabled) {
            GlobalScope.launch(Dispatchers.IO) {
                sendErrorReport(errorReport)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Marks the start of the visible period that onPause records.
        screenTracker.updateTimestamp()

        // A new container is needed on every resume because onPause disposes the previous one, and
        // a disposed CompositeDisposable would dispose anything added to it.
        rxBusDisposable = CompositeDisposable()
        if (rxBusDisposable != null) {
            // Each notification event is routed by its action string. Unknown actions fall through
            // the when untouched, and errors from the stream go to an empty handler.
            rxBusDisposable!!.add(
                EventBus2.observe(EventReceiveNotification::class.java)
                    .subscribe({ eventConfirm ->
                        when (eventConfirm.action) {
                            "AssignedOrderRequestHomeCare" -> {
                                // The nurse, avatar and experience fields of the notification feed
                                // the received-order dialog.
                                val message = HomeCareDialogMessage.factory.createForNurse(
                                    eventConfirm.dataNoti.nurse,
                                    eventConfirm.dataNoti.avatar,
                                    eventConfirm.dataNoti.assigneeExp
                                )

                                val dialog = HomeCareDialogFragment.factory.create(
                                    ActionDialogFragment.DialogType.RECEIVED,
                                    message
                                )
                                dialog.show(supportFragmentManager, null)
                            }

                            "ConfirmCreateNewCustomer" -> {
                                // Clinic and customer fields are copied into ConfirmInfo in the
                                // order its constructor takes them, then shown for identity
                                // verification.
                                val confirmInfo = ConfirmInfo(
                                    eventConfirm.dataNoti.clinicId,
                                    eventConfirm.dataNoti.clinicName,
                                    eventConfirm.dataNoti.customerId,
                                    eventConfirm.dataNoti.customerPhone,
                                    eventConfirm.dataNoti.customerName,
                                    eventConfirm.dataNoti.email,
                                    eventConfirm.dataNoti.fullAddress,
                                    eventConfirm.dataNoti.dob
                                )
                                updateUserInfo(confirmInfo)
                            }

                            "resetPIN" -> {
                                UpdatePinActivity.open(
                                    this,
                                    null,
                                    FeatureEntry.NONE,
                                    true
                                )
                            }

                            "AppPendingOrderRequest" -> {
                                ConfirmBookingDialog.Companion.newInstance(eventConfirm.dataNoti).show(
                                    supportFragmentManager,
                                    null
                                )
                            }

                            "Appointment" -> {
                                showAppointmentDialog(this, eventConfirm.dataNoti)
                            }

                            "VoucherCode" -> {
                                showVoucherDialog(eventConfirm.dataNoti)
                            }

                            "BloodDonationCreated" -> {
                                // Passes the donation id under the extra key detail.blood.
                                val intent =
                                    Intent(this, DetailBloodDonationActivity::class.java).apply {
                                        putExtra(
                                            "detail.blood",
                                            eventConfirm.dataNoti.bloodDonationId
                                        )
                                    }
                                startActivity(intent)
                            }

                            "PrescriptionDelivery" -> {
                                // PIN verification goes through flowablePin, which onCreate set
                                // before this subscription exists.
                                val orderConfirmDialog =
                                    PrescriptionFlow(this, flowablePin)
                                orderConfirmDialog.verifyPinAndShow(eventConfirm.dataNoti)
                            }
                        }
                    }, { t ->
                    })
            )
        }
    }

    override fun onCreateView(
        name: String,
        context: Context,
        attrs: AttributeSet
    ): View? {

        // Sets the light status bar flag each time the inflater asks the activity for a view. This
        // is a plain assignment, so it replaces any other system UI flags on the decor view.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        return super.onCreateView(name, context, attrs)
    }


    override fun onPause() {

        super.onPause()

        // Calls trackingAction() and additionTrackingData() at pause time, so subclass overrides
        // decide what is recorded.
        screenTracker.recordAction(trackingAction(), additionTrackingData())

        // Ends the notification subscription, so the dialogs and screens in onResume are not
        // triggered while paused.
        rxBusDisposable?.dispose()
    }

    override fun onDestroy() {

        super.onDestroy()

        // Restores the global tracking flag that onCreate may have turned off.
        VelsaRenApplication.trackingEnabled = true

        // Disposes everything registered through addSubscription.
        compositeDisposable.dispose()

    }

    /**
     * Acts only on API 23 and above when overlay permission is missing, by showing a snackbar
     * whose OK button opens the overlay settings. Without rootView the bar is lifted above the
     * navigation bar; with one, a listener built from the snackbar and rootView is registered on
     * that view.
     */
    fun askForOverlayPermission(rootView: View? = null) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                // ask for setting

                val behavior = BaseTransientBottomBar.Behavior()
                // Lets the snackbar be swiped away in any direction.
                behavior.setSwipeDirection(SwipeDismissBehavior.SWIPE_DIRECTION_ANY)
                val sb = n_2.g(
                    findViewById<View>(android.R.id.content).rootView,
                    getString(R.string.tv_xin_quyen_truy_cap_ung_dung)
                )
                sb.u = behavior

                sb.h("OK", View.OnClickListener {
                    openOverlaySettings(it)
                })

                if (rootView == null) {

                    // Looks up the framework's navigation bar height by name; it is 0 when the
                    // resource does not exist.
                    val resourceId =
                        resources.getIdentifier("navigation_bar_height", "dimen", "android")
                    val navigationBarHeight = if (resourceId > 0) {
                        resources.getDimensionPixelSize(resourceId)
                    } else {
                        0
                    }

                    val sbView = sb.i
                    val params: FrameLayout.LayoutParams =
                        sbView.layoutParams as FrameLayout.LayoutParams

                    params.gravity = Gravity.BOTTOM
                    params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, params.bottomMargin)

                    sbView.layoutParams = params
                    // Shifts the bar up by the navigation bar height; for example, 126 px becomes
                    // a translationY of -126.
                    sbView.translationY = -navigationBarHeight.toFloat()
                } else {
                    // Detach the previous anchor before anchoring the snackbar to the given view
                    sb.l?.a()

                    val anchorListener = h_2(sb, rootView)
                    // The global layout listener is added at once only when rootView is already
                    // attached; the attach state listener is registered either way.
                    if (ViewCompat.isAttachedToWindow(rootView)) {
                        rootView.viewTreeObserver.addOnGlobalLayoutListener(anchorListener)
                    }
                    rootView.addOnAttachStateChangeListener(anchorListener)
                    sb.l = anchorListener
                }

                sb.i()
            }
        }
    }

    private fun openOverlaySettings(click: View) {
        val myIntent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
        myIntent.data = Uri.parse("package:" + this.packageName)
        // Opens the overlay permission screen for this package only, started for a result under
        // request code 101.
        startActivityForResult(myIntent, 101)
    }

    /**
     * Does nothing without a token. Otherwise, in the activity's lifecycle scope, it decides
     * whether the service is active. When UserPreferences says a check is due it asks the server,
     * else it reads the cached has_mkservice flag. Only an active service leads to the permission
     * prompts.
     */
    fun checkMustHaveCallPermission() {

        if (AppUtils.isTokenEmpty()) return

        lifecycleScope.launch {

            var hasActiveMKService = false

            // init must run before the due check and the cached read below.
            UserPreferences.init(this@BaseActivity)

            if (UserPreferences.isMkserviceCheckDue()) {

                try {

                    val api = ApiProvider.provideApi(this@BaseActivity)

                    // The network call runs on the IO dispatcher, while the rest of the coroutine
                    // stays on the main thread for the UI calls.
                    val response = withContext(Dispatchers.IO) {
                        api.getHasMkServiceActivated()
                    }

                    val now = System.currentTimeMillis()

                    // Time and result are stored before the value is used, so a later call within
                    // the due period reads the cache.
                    UserPreferences.setMkserviceCheck(now, response.hasServiceInvActivated)

                    // A null result throws here and is caught like any failed request, leaving the
                    // flag false so no permission is asked for.
                    hasActiveMKService = response.hasServiceInvActivated!!

                } catch (e: Exception) {
                }
            } else {
                // Missing preferences and a missing key both read as false.
                hasActiveMKService =
                    UserPreferences.prefs?.getBoolean("has_mkservice", false) == true
            }

            // Both prompts run only for an active service, and lifecycleScope cancels the
            // coroutine when the activity is destroyed.
            if (hasActiveMKService) {

                askForOverlayPermission()
                checkVideoPermission(true, true)
            }
        }

    }


    companion object {
        // Static entry points used by ClickAction (the two snackbar actions, in source order) and
        // by SuggestionResultConsumer (the notification stream's two callbacks).
        @JvmStatic
        fun onPrimaryClick(activity: BaseActivity, view: View) = activity.startPermissionSystemSettings()

        /**
         * The view is passed on, but openOverlaySettings does not use it.
         */
        @JvmStatic
        fun onSecondaryClick(activity: BaseActivity, view: View) = activity.openOverlaySettings(view)

        /**
         * Invokes the callback with the value and discards its result; dispatchError does exactly
         * the same.
         */
        @JvmStatic
        fun dispatchNext(callback: (Any?) -> Any?, value: Any?) {
            callback(value)
        }

        @JvmStatic
        fun dispatchError(callback: (Any?) -> Any?, value: Any?) {
            callback(value)
        }
    }

    /**
     * Confirm listener for appointment notifications. It sends a local broadcast with action
     * refresh_data and a true refresh_data extra, which reaches only receivers registered with
     * LocalBroadcastManager in this process.
     */
    class RefreshDataAction(private val context: Context) : NotificationDialog.OnConfirmListener {

        override fun onConfirm() {
            val intent = Intent()
            intent.action = "refresh_data"
            intent.putExtra("refresh_data", true)
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }

    }

    /**
     * Checkin, Canceled and Approved open a notification dialog whose confirm triggers a data
     * refresh. Finished opens the appointment detail only when a code is present, and other
     * statuses show nothing. EventOrderRequest(-1) is published in every case.
     */
    fun showAppointmentDialog(context: Context, notificationData: NotificationData) {

        when (notificationData.statusCode) {

            "Checkin", "Canceled", "Approved" -> {
                NotificationDialog.Companion.newInstance(notificationData)
                    .also { it.setListener(RefreshDataAction(context)) }
                    .show(supportFragmentManager, null)
            }

            "Finished" -> {
                notificationData.code?.let {
                    AppointmentDetailFragment.newInstance(it)
                        .show(supportFragmentManager, null)
                }
            }

        }

        EventBus2.publisher.onNext(
            EventOrderRequest(-1)
        )

    }

    fun showVoucherDialog(notificationData: NotificationData) {

        DialogActions.create(notificationData)
            .show(supportFragmentManager, null)
    }

    fun updateUserInfo(confirmInfo: ConfirmInfo?) {

        IdentityVerificationDialog.create(confirmInfo).show(supportFragmentManager, null)

    }

    /**
     * Wraps the message in a NetException so ErrorInfoDialog can build from it; the optional
     * delegate, possibly null, becomes the dialog callback.
     */
    fun showErrorDialog(
        message: String?,
        delegate: ErrorInfoDialog.Callback? = null,
        shouldFindSolution: Boolean = false
    ) {

        val errorInfo = NetException("", message, null)
        val dialog =
            ErrorInfoDialog.Factory.createForError(errorInfo)

        dialog.setCallback(delegate)
        dialog.show(supportFragmentManager, null)
    }

    /**
     * Shows a snackbar at the bottom of view's container, lifted by a height derived from the
     * screen's horizontal dpi, and returns it to the caller.
     */
    fun showErrorSnackbar(
        view: View,
        message: String, btnTextResId: Int, clickAction: View.OnClickListener?
    ): n_2 {
        // Leading and trailing characters up to and including space, such as newlines and tabs,
        // are removed from the message.
        val sb = n_2.g(view, message.trim { it <= ' ' })
        val sbView = sb.i
        val params: FrameLayout.LayoutParams =
            sbView.layoutParams as FrameLayout.LayoutParams

        params.gravity = Gravity.BOTTOM
        params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, params.bottomMargin)

        sbView.layoutParams = params

        // The offset is xdpi / 160 * 56, taken from the application's display metrics, passed to
        // DeviceRepository.dpToPx and negated; for example, an xdpi of 320 gives 112 before
        // conversion.
        sbView.translationY = -DeviceRepository.dpToPx(
            AppContext.applicationInstance<android.app.Application>().resources.displayMetrics.xdpi / 160 * 56
        ).toFloat()

        // Without a listener no action button is added.
        if (clickAction != null) {
            sb.h(sb.h.getText(btnTextResId), clickAction)
        }
        sb.i()
        return sb
    }

}
