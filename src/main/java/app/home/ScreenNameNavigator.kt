/*
 * Routes a ScreenMetaData request to a destination. handleScreen switches on screenName and starts
 * an activity, a navigation action, a dialog or an activity-result launcher, then usually reports
 * the outcome to callBackDataScreen as an ActionServiceScreen value. Routes that need server data
 * launch on the activity's lifecycleScope. The blocking call runs on Dispatchers.IO and the UI
 * work runs back on Main, between showLoading and hideLoading on the host cast to BaseActivity.
 * ensureLoggedIn holds some routes until an EventLoginSuccess arrives. The single disposable field
 * keeps that pending wait, so a newer gate replaces an older one.
 */
package app.home

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.navigation.findNavController
import androidx.navigation.NavController
import app.attrs.ToastUtils
import app.event.AppUtils
import app.event.EventBus2
import app.event.EventInteractiveHomeMk
import app.event.EventLoginSuccess
import app.event.UserPreferences
import app.payment4.AppUtils as PaymentAppUtils
import app.ui.click.BaseActivity
import app.ui.dialog.AppointmentDetailFragment
import app.ui.dialog.ConfirmCancelAppointmentDialog
import app.ui.dialog.DetailClinicDialog
import app.market.appointment.AppointmentSheetFragment
import app.vaccine.ui.DateTimeStepFragment
import marketplace.buyproduct.BuyProductDialog
import app.homecare2.HomecareActions
import app.melvanix.BriveVelRatingDialog
import app.melvanix.CallType
import api2.ApiProvider
import app.marketplace.MarketplaceServiceBottomSheet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import brivevel.check.ActivityResultData
import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.model.Appointment
import vn.fenmelio.velsaren.model.DetailClinic
import vn.fenmelio.velsaren.model.ScreenMetaData
import vn.fenmelio.velsaren.view.VelsaRenWebView
import vn.fenmelio.velsaren.view.app_search.AppSearchActivity
import vn.fenmelio.velsaren.view.app_search.suggestion.AppSearchSuggestionActivity
import vn.fenmelio.velsaren.view.appointment_group_health_check.AppointmentGroupHealthCheckPaymentActivity
import vn.fenmelio.velsaren.view.appointment_v2.SearchHospitalActivity
import vn.fenmelio.velsaren.view.chi_dinh_le.ItemHistoryDetailSheet
import vn.fenmelio.velsaren.view.covid_hospital.RenmeRixActivity
import vn.fenmelio.velsaren.view.custom_services_enterprise.CustomServicesForEnterpriseActivity
import vn.fenmelio.velsaren.view.dialog.bannerAdvertisement.ActionServiceScreen
import vn.fenmelio.velsaren.view.dialog.bannerAdvertisement.ServiceScreen
import vn.fenmelio.velsaren.view.dialog.consulation_recommendation.PopUpDoctorConsultationRecommendation
import vn.fenmelio.velsaren.view.get_sample.container.GetSampleContainerActivity
import vn.fenmelio.velsaren.view.getsample.ServiceActivity
import vn.fenmelio.velsaren.view.homecare.detail.HomeCareServiceActivity
import vn.fenmelio.velsaren.view.homecare.home.HomeCareActivity
import vn.fenmelio.velsaren.view.brivevel.after.BriveVelAfterSubmitActivity
import vn.fenmelio.velsaren.view.brivevel.start.RegisterBriveVelActivity
import vn.fenmelio.velsaren.view.login.LoginActivity
import vn.fenmelio.velsaren.view.market_place.dorveTixProduct.DetailMedicalProductOrderActivity
import vn.fenmelio.velsaren.view.medical_record_v3.ExaminationSessionActivity
import vn.fenmelio.velsaren.view.pharmacy.OrderMedicineActivity
import vn.fenmelio.velsaren.view.pharmacy.history.DetailPrescriptionActivity
import vn.fenmelio.velsaren.view.pharmacy.model.OrderRequest
import vn.fenmelio.velsaren.view.pharmacy.v2.PharmacyBookingActivity
import vn.fenmelio.velsaren.view.private_client.DoctorForPrivateClientActivity
import vn.fenmelio.velsaren.view.private_custom_service.PrivateCustomServiceDetailActivity
import vn.fenmelio.velsaren.view.private_doctor.view.DorviNorActivity
import vn.fenmelio.velsaren.view.promotion.DetailPromotionActivity
import vn.fenmelio.velsaren.view.promotion.MainPromotionActivity
import vn.fenmelio.velsaren.view.retail.historydetail.RetailOrderDetailActivity
import vn.fenmelio.velsaren.view.retail.model.Product
import vn.fenmelio.velsaren.view.retail.product.DetailProductActivity
import vn.fenmelio.velsaren.view.retail.product.ProductActivity
import vn.fenmelio.velsaren.view.vaccination.VaccinationActivity

import io.reactivex.disposables.Disposable
/**
 * Holds only the host activity and one subscription. Routes run on the caller's thread and hand
 * any async work to the activity's lifecycleScope, so that work is cancelled with the activity.
 * Routes that show loading or error dialogs cast the host to BaseActivity, so the host must be one
 * or the cast throws ClassCastException.
 */
class ScreenNameNavigator(val activity: AppCompatActivity) {

    /**
     * The EventLoginSuccess subscription that ensureLoggedIn is waiting on, or null. It is
     * disposed when a newer gate starts, when the login event arrives, and when VaccineList is
     * handled. At most one deferred action can be pending at a time.
     */
    private var disposable: Disposable? = null

    /**
     * Fetches the homecare product for serviceScreenId and opens its detail screen, then reports
     * OpenDetailServices. Any exception leads to the catch block: a network failure, or the !!
     * when the id is null. The catch shows a toast, falls back to the HomeCareActivity list and
     * reports LoadDataFail. handleScreen checks the id before calling, so the !! holds on that
     * path.
     */
    private fun showDetailHomeCare(
        screenMetaData: ScreenMetaData, callBack: (ActionServiceScreen, ScreenMetaData) -> Unit
    ) {
        (activity as BaseActivity).showLoading()
        // Dispatchers.Main is explicit so that starting activities and invoking the callback
        // happen on the UI thread, while only the request below moves to IO.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            try {
                val api =
                    ApiProvider.provideApi(activity.applicationContext)
                // callSynchronous blocks, so it runs on IO. If body() yields null, the run block
                // below is skipped: nothing opens, no callback fires, and only the finally block
                // runs.
                val homecareProduct = withContext(Dispatchers.IO) {
                    api.callSynchronous(
                        api.detailHomeCare(
                            screenMetaData.serviceScreenId!!, "Properties"
                        )
                    ).body()
                }
                homecareProduct?.run {
                    HomeCareServiceActivity.start(activity, this)
                    // The detail screen is started before OpenDetailServices is reported, so a
                    // caller reacting to the report already has the new activity queued.
                    callBack.invoke(ActionServiceScreen.OpenDetailServices, screenMetaData)
                }
            } catch (e: Exception) {
                ToastUtils.showToast(
                    activity,
                    activity.getString(R.string.tv_dich_vu_khong_con_ton_tai_chuyen_sang_cham_soc_tai_nha)
                )
                HomeCareActivity.start(activity)
                callBack.invoke(ActionServiceScreen.LoadDataFail, screenMetaData)
            } finally {
                // Here hideLoading sits in finally, so the indicator stays up for the whole
                // request and comes down on success, on a null body and on failure alike. The
                // other fetch helpers in this class hide it as soon as their coroutine starts.
                activity.hideLoading()
            }
        }
    }

    /**
     * Shows the history sheet for one order. The sheet's result closes it and is passed on
     * unchanged. Callers pass -1 when they have no order id, and the sheet receives that value as
     * is.
     */
    private fun showIndicatedOrderDialog(orderId: Long, callback: ((Boolean) -> Unit)) {
        val dialog = ItemHistoryDetailSheet.newInstance(orderId)
        dialog.show(activity.supportFragmentManager, null)
        dialog.setListener { isSuccess ->
            dialog.dismiss()
            callback(isSuccess)
        }
    }

    /**
     * Shows the appointment sheet for the given code. The callback only ever receives true, and
     * only after a cancellation is confirmed in the second dialog. Closing the sheet any other way
     * reports nothing.
     */
    private fun showAppointmentPicker(
        code: String, nameAppointment: String, requestId: Int, callback: ((Boolean) -> Unit)
    ) {
        val dialog = AppointmentSheetFragment.factory.newInstance(code, nameAppointment)
        dialog.setSelectionListener(object :
            AppointmentDetailFragment.OnAppointmentActionListener {
            override fun onCancelAppointment(appointment: Appointment) {
                // The confirm dialog is stacked over the sheet, which stays open. Only the confirm
                // dialog is dismissed before the callback runs.
                val confirmCancelDialog = ConfirmCancelAppointmentDialog.factory.create(appointment)
                confirmCancelDialog.setListener {
                    confirmCancelDialog.dismiss()
                    callback(true)
                }
                confirmCancelDialog.show(activity.supportFragmentManager, null)
            }

            override fun onRatingSubmitted() {
            }
        })
        dialog.show(activity.supportFragmentManager, null)
    }

    private fun showRatingDialog(
        callType: CallType, metadata: ScreenMetaData, callback: (Boolean) -> Unit
    ) {
        // A missing ratingObjectId becomes -1. A non-numeric string would make toLong throw
        // NumberFormatException on the caller's thread, since nothing here catches it.
        val ratingDialog = BriveVelRatingDialog.Companion.newInstance(callType, metadata.ratingObjectId?.toLong() ?: -1)
        ratingDialog.show(activity.supportFragmentManager, null)
        ratingDialog.setResultCallback { isSuccess ->
            ratingDialog.dismiss()
            // The result is cast to Boolean, so the dialog must deliver a Boolean value for this
            // callback to run.
            callback(isSuccess as Boolean)
        }
    }

    /**
     * vaccinationDateString comes from openAppointmentViewDetail as the first ten characters of
     * the appointment start time. appCustomerId is passed straight to the step dialog.
     */
    private fun showFeedbackDialog(
        vaccinationDateString: String, appCustomerId: Int, callback: ((Boolean) -> Unit)
    ) {
        val dialog = DateTimeStepFragment.factory.newInstance(vaccinationDateString, appCustomerId)
        // Unlike the other dialogs this one is not dismissed here, so closing it is left to the
        // dialog itself.
        // onFinished comes only once the injection is recorded (or nothing was left to record).
        dialog.setOnFinishListener { callback(true) }
        dialog.show(activity.supportFragmentManager, null)
    }

    /**
     * Runs synchronously and invokes the callback exactly once before returning. It reports true
     * when ToastUtils sees a network. Otherwise it shows the BaseActivity error dialog first and
     * then reports false.
     */
    private fun checkNetwork(callback: (Boolean) -> Unit) {
        if (ToastUtils.isNetworkAvailable(activity)) {
            callback.invoke(true)
        } else {
            (activity as BaseActivity).showErrorDialog(
                activity.getString(R.string.no_network_connection)
            )
            callback.invoke(false)
        }
    }

    fun openProductFragment(navigateToProduct: Boolean, currentNavControl: NavController) {
        if (navigateToProduct) {
            // The action id starts from the home fragment. NavController.navigate throws
            // IllegalArgumentException if the current destination has no such action, so callers
            // must still be on the home destination.
            currentNavControl.navigate(R.id.action_homeFragment_to_productFragment, null, null)
        }
    }

    /** For a host without a NavController at hand: the activity's nav host is looked up. */
    fun openProductFragment(navigateToProduct: Boolean, scope: LifecycleCoroutineScope) {
        if (navigateToProduct) {
            // The lookup is deferred into the given scope and runs on that scope's dispatcher. If
            // the scope is already finished, the navigation is dropped. findNavController throws
            // if no NavController is set on nav_host_fragment.
            scope.launch {
                openProductFragment(true, activity.findNavController(R.id.nav_host_fragment))
            }
        }
    }

    /**
     * Opens the doctor list only when the flag is true; false is a no-op.
     */
    fun openDorviNor(navigateToDorviNor: Boolean) {
        if (navigateToDorviNor) {
            activity.startActivity(
                Intent(activity, DorviNorActivity::class.java)
            )
        }
    }

    /**
     * Each optional launcher and navController is used through ?., so when one is null its step
     * silently does nothing, though the branch may still report an action. For example,
     * DetailRetail with a null retailLauncher opens nothing yet reports OpenDetailServices. The
     * default callBackDataScreen ignores every report.
     */
    fun handleScreen(
        metadata: ScreenMetaData,
        excludeList: Set<ServiceScreen> = setOf(),
        briveVelLauncher: ActivityResultLauncher<Unit>? = null,
        activitiesHistoryLauncher: ActivityResultLauncher<Int?>? = null,
        providerLauncher: ActivityResultLauncher<Int?>? = null,
        retailLauncher: ActivityResultLauncher<Product>? = null,
        navController: NavController? = null,
        callBackDataScreen: (ActionServiceScreen, ScreenMetaData) -> Unit = { _, _ -> }
    ) {
        // The exclude check comes before any routing. For example, if excludeList contains
        // ListPromo, a ListPromo request opens nothing and only reports ExcludeList.
        if (excludeList.contains(metadata.screenName)) {
            callBackDataScreen.invoke(ActionServiceScreen.ExcludeList, metadata)
            return
        }
        // Not every branch reports back. ListPromo, DetailPromo, the BriveVel branches,
        // VaccineList, DetailCallInstantActivitiesHistory, DetailMedicalRecord,
        // PrivateCustomServiceDetail and DetailOrderMkProduct call the callback on no path. Others
        // report only on some paths.
        when (metadata.screenName) {
            ServiceScreen.ListPromo -> {
                MainPromotionActivity.start(
                    metadata.autoSearch,
                    metadata.keySearch,
                    activity,
                )
            }
            ServiceScreen.DetailPromo -> {
                // Behind the login gate, so when no token is present the promotion opens only
                // after login succeeds and the activity is resumed. A missing id is sent as -1.
                ensureLoggedIn {
                    DetailPromotionActivity.start(
                        activity,
                        metadata.serviceScreenId ?: -1
                    )
                }
            }
            ServiceScreen.DetailOrderRetail -> {
                RetailOrderDetailActivity.start(
                    activity, metadata.orderId ?: -1
                )
                callBackDataScreen.invoke(ActionServiceScreen.OpenDetailServices, metadata)
            }
            ServiceScreen.DetailMkTabDorviNor -> {
                // Reports before publishing. EventInteractiveHomeMk carries invId, or -1 when it
                // is missing, and subscribers on EventBus2 do the rest.
                callBackDataScreen.invoke(ActionServiceScreen.OpenDetailServices, metadata)
                EventBus2.publisher.onNext(
                    EventInteractiveHomeMk(
                        metadata.invId ?: -1
                    )
                )
            }
            ServiceScreen.DetailMedicineDelivery -> {
                // A null orderId makes this branch a no-op with no report. openPharmacyDetail
                // works asynchronously, so OpenDetailServices is reported before the order has
                // been fetched or any screen chosen.
                metadata.orderId?.let { orderId ->
                    openPharmacyDetail(orderId.toInt())
                    callBackDataScreen.invoke(ActionServiceScreen.OpenDetailServices, metadata)
                }
            }
            ServiceScreen.BriveVelDoctor, ServiceScreen.DetailCallInstant -> {
                // With an empty token the user is sent to registration. Otherwise the launcher
                // runs, and a null briveVelLauncher means nothing happens. No report is made on
                // either path.
                if (AppUtils.isTokenEmpty()) {
                    startActivityOf(RegisterBriveVelActivity::class.java)
                } else {
                    briveVelLauncher?.launch(Unit)
                }
            }
            ServiceScreen.RatingService -> {
                // openRating reports only a successful rating, as OpenDetailServices.
                openRating(metadata) { action, data -> callBackDataScreen(action, data) }
            }
            ServiceScreen.AppointmentViewDetail -> {
                // Fetches the appointment first. The report, ReadOnly, arrives only once the
                // per-type dialog or screen has done its work.
                openAppointmentViewDetail(metadata) { action, data -> callBackDataScreen(action, data) }
            }
            ServiceScreen.SearchDorviNor -> {
                val intent = Intent(
                    activity, DorviNorActivity::class.java
                )
                // These extra keys are the ones DorviNorActivity receives. keySearch and case may
                // be null and are passed as they are.
                intent.putExtra("data_search", metadata.keySearch)
                intent.putExtra("case", metadata.case)
                intent.putExtra("autoSearch", metadata.autoSearch)
                activity.startActivity(intent)
                callBackDataScreen.invoke(ActionServiceScreen.SearchServices, metadata)
            }
            ServiceScreen.SearchMKPlace -> {
                activity.startActivity(
                    AppSearchActivity.createIntent(
                        activity, metadata.keySearch ?: ""
                    )
                )
                callBackDataScreen.invoke(ActionServiceScreen.OpenListServices, metadata)
            }
            ServiceScreen.TakingSampleSearch -> {
                // With a NavController the search stays inside the nav graph and carries key,
                // origin and autoSearch (null becomes false). Without one, a standalone
                // ServiceActivity gets only the key. SearchServices is reported either way.
                if (navController != null) {
                    val bundle = Bundle()
                    bundle.putString("key_search", metadata.keySearch)
                    bundle.putString("from", metadata.case)
                    bundle.putBoolean("autoSearch", metadata.autoSearch ?: false)
                    navController.navigate(
                        R.id.action_homeFragment_to_getSampleFragment, bundle, null
                    )
                } else {
                    activity.startActivity(
                        ServiceActivity.newIntent(activity, metadata.keySearch)
                    )
                }
                callBackDataScreen.invoke(ActionServiceScreen.SearchServices, metadata)
            }
            ServiceScreen.RetailProductList -> {
                activity.startActivity(
                    ProductActivity.newIntent(
                        activity, metadata.keySearch
                    )
                )
                callBackDataScreen.invoke(ActionServiceScreen.SearchServices, metadata)
            }
            ServiceScreen.SearchClinic -> {
                val intent = Intent(activity, SearchHospitalActivity::class.java)
                intent.putExtra("openClinicList", true)
                intent.putExtra("key_search", metadata.keySearch)
                intent.putExtra("autoSearch", metadata.autoSearch)
                activity.startActivity(intent)
                callBackDataScreen.invoke(ActionServiceScreen.SearchServices, metadata)
            }
            ServiceScreen.PharmacyUpload -> {
                // Login-gated. The OrderMedicineActivity start and the PharmacyUpload report both
                // wait inside the gate, so a logged-out user produces no report until login.
                ensureLoggedIn {
                    val intent = Intent(activity, OrderMedicineActivity::class.java)
                    activity.startActivity(intent)
                    callBackDataScreen.invoke(ActionServiceScreen.PharmacyUpload, metadata)
                }
            }
            ServiceScreen.VaccineList -> {
                // Disposing here drops any action still waiting on login. A route gated earlier
                // will therefore not run after the user logs in.
                disposable?.dispose()
                VaccinationActivity.start(activity)
            }
            ServiceScreen.HomeCareList -> {
                HomeCareActivity.start(activity)
                callBackDataScreen.invoke(ActionServiceScreen.OpenListServices, metadata)
            }
            ServiceScreen.DetailProviderList -> {
                // The check and the !! read the property twice. With an id present, the provider
                // screen opens through providerLauncher. Without one, a toast is shown and the
                // general doctor list opens. OpenListServices is reported on both paths.
                if (metadata.serviceScreenId != null) {
                    providerLauncher?.launch(metadata.serviceScreenId!!)
                } else {
                    ToastUtils.showToast(
                        activity,
                        activity.getString(R.string.tv_san_pham_khong_con_niem_yet_tim_bac_si_rieng)
                    )
                    activity.startActivity(
                        Intent(activity, DorviNorActivity::class.java)
                    )
                }
                callBackDataScreen.invoke(ActionServiceScreen.OpenListServices, metadata)
            }

            ServiceScreen.DetailMkService -> {
                // The dialog is built before the id check, with -1 when the id is absent. It is
                // shown only when the id is present. The trailing string arguments are fixed
                // values passed unchanged.
                val dialog = BuyProductDialog.newInstance(
                    metadata.serviceScreenId ?: -1,
                    false,
                    "Hồ Chí Minh",
                    "79",
                    "DetailMkService"
                )
                if (metadata.serviceScreenId != null) {
                    // OpenDetailServices is reported before the dialog loads. If loading later
                    // fails, a LoadDataFail for the same metadata follows it, so callers may see
                    // both.
                    callBackDataScreen.invoke(ActionServiceScreen.OpenDetailServices, metadata)
                    dialog.show(activity.supportFragmentManager, null)

                    // Listeners are attached after show(). Closing reports DismissDialog. A load
                    // failure opens the suggestion search instead and reports LoadDataFail.
                    dialog.setOnCloseListener { callBackDataScreen.invoke(ActionServiceScreen.DismissDialog, metadata) }
                    dialog.setOnLoadFailedListener {
                        activity.startActivity(
                            Intent(
                                activity, AppSearchSuggestionActivity::class.java
                            )
                        )
                        callBackDataScreen.invoke(ActionServiceScreen.LoadDataFail, metadata)
                    }
                } else {
                    ToastUtils.showToast(
                        activity,
                        activity.getString(R.string.tv_dich_vu_khong_con_niem_yet_tim_kiem_dich_vu_suc_khoe)
                    )

                    activity.startActivity(
                        Intent(activity, AppSearchSuggestionActivity::class.java)
                    )
                    // The dialog is dismissed only if it was added; it only keeps both
                    // branches symmetric.
                    if (dialog.isAdded) dialog.dismiss()
                    callBackDataScreen.invoke(ActionServiceScreen.LoadDataFail, metadata)
                }
            }
            ServiceScreen.DetailRetail -> {
                if (metadata.serviceScreenId != null) {
                    // With an id, the product is launched through retailLauncher as a Product
                    // holding only that id.
                    retailLauncher?.launch(
                        Product(id = metadata.serviceScreenId!!)
                    )
                    callBackDataScreen.invoke(ActionServiceScreen.OpenDetailServices, metadata)
                } else {
                    ToastUtils.showToast(
                        activity,
                        activity.getString(R.string.tv_dich_vu_khong_con_niem_yet_chuyen_sang_danh_sach_san_pham_y_te)
                    )
                    // The fallback navigation needs a NavController. Without one, only the toast
                    // and the LoadDataFail report happen.
                    navController?.navigate(R.id.action_homeFragment_to_productFragment, null, null)
                    callBackDataScreen.invoke(ActionServiceScreen.LoadDataFail, metadata)
                }
            }
            ServiceScreen.DetailTakingSample -> {
                if (metadata.serviceScreenId != null) {
                    activity.startActivity(
                        GetSampleContainerActivity.createDetailIntent(
                            activity, metadata.serviceScreenId!!
                        )
                    )
                    callBackDataScreen.invoke(ActionServiceScreen.OpenDetailServices, metadata)
                } else {
                    // The toast appears only when case has visible text. For example, case null,
                    // "" or "  " gives a silent fallback to the sample list, shown with
                    // Toast.LENGTH_LONG when it does appear.
                    if (!metadata.case.isNullOrBlank()) {
                        ToastUtils.showToast(
                            activity,
                            activity.getString(R.string.tv_san_pham_khong_con_niem_yet_danh_sach_goi_dich_vu),
                            Toast.LENGTH_LONG
                        )
                    }
                    navController?.navigate(R.id.action_homeFragment_to_getSampleFragment, null, null)
                    callBackDataScreen.invoke(ActionServiceScreen.LoadDataFail, metadata)
                }
            }
            ServiceScreen.DetailClinic -> {
                if (metadata.serviceScreenId != null) {
                    showAppointmentClinicDialog(metadata) { action, data -> callBackDataScreen(action, data) }
                } else {
                    // This test differs from the isNullOrBlank test above. A null case or a blank
                    // "  " still shows the toast, and only an exact "" suppresses it.
                    if (metadata.case != "") {
                        ToastUtils.showToast(
                            activity,
                            activity.getString(R.string.tv_lich_hen_khong_con_ton_tai)
                        )
                    }
                    activity.startActivity(
                        Intent(activity, SearchHospitalActivity::class.java)
                    )
                    callBackDataScreen.invoke(ActionServiceScreen.LoadDataFail, metadata)
                }
            }
            ServiceScreen.DetailHomeCare -> {
                // showDetailHomeCare does the fetch and reports either OpenDetailServices or
                // LoadDataFail. The else branch gives the same fallback without a request.
                if (metadata.serviceScreenId != null) {
                    showDetailHomeCare(metadata) { action, data -> callBackDataScreen(action, data) }
                } else {
                    ToastUtils.showToast(
                        activity,
                        activity.getString(R.string.tv_dich_vu_khong_con_ton_tai_chuyen_sang_cham_soc_tai_nha)
                    )
                    HomeCareActivity.start(activity)
                    callBackDataScreen.invoke(ActionServiceScreen.LoadDataFail, metadata)
                }
            }
            ServiceScreen.DetailNotification -> {
                val serviceScreenId = metadata.serviceScreenId
                // Both conditions are needed, so 0 is accepted while -1 or null go to the
                // notification list. For example, serviceScreenId -1 navigates to
                // notificationActivity and reports LoadDataFail.
                if (null != serviceScreenId && serviceScreenId >= 0) {
                    // This is the DetailPromotionActivity in the view.activity package, which is a
                    // different class from the imported one used for DetailPromo. It is fed
                    // through Intent extras.
                    val intent = Intent(
                        activity, vn.fenmelio.velsaren.view.activity.DetailPromotionActivity::class.java
                    )
                    intent.putExtra("item.promotion", serviceScreenId)
                    intent.putExtra("notification.type", 4)
                    activity.startActivity(intent)
                    callBackDataScreen.invoke(ActionServiceScreen.OpenDetailServices, metadata)
                } else {
                    navController?.navigate(R.id.notificationActivity, null, null)
                    callBackDataScreen.invoke(ActionServiceScreen.LoadDataFail, metadata)
                }
            }
            ServiceScreen.ListNotification -> {
                // Navigation happens only when a NavController was passed, yet OpenDetailServices
                // is reported in both cases.
                navController?.navigate(R.id.notificationActivity, null, null)
                callBackDataScreen.invoke(ActionServiceScreen.OpenDetailServices, metadata)
            }
            ServiceScreen.SearchDoctorProviders -> {
                val intent = Intent(activity, AppSearchSuggestionActivity::class.java)
                intent.putExtra("key_search", metadata.keySearch)
                intent.putExtra("from", metadata.case)
                intent.putExtra("autoSearch", metadata.autoSearch)
                activity.startActivity(intent)
                callBackDataScreen.invoke(ActionServiceScreen.SearchServices, metadata)
            }
            ServiceScreen.DetailOrderMkServices -> {
                // orderId and invId are passed as they are, nullable. The 0 in between is a fixed
                // argument.
                DetailMedicalProductOrderActivity.start(
                    activity,
                    metadata.orderId,
                    0,
                    metadata.invId
                )
                callBackDataScreen.invoke(ActionServiceScreen.OpenDetailServices, metadata)
            }
            ServiceScreen.HomeCareActivitiesHistory -> {
                // The sheet is shown on the activity's fragment manager, with -1 when invId is
                // missing. The report does not wait for the sheet.
                HomecareActions.newInstance(
                    metadata.invId ?: -1
                ).show(activity.supportFragmentManager, null)
                callBackDataScreen.invoke(ActionServiceScreen.OpenDetailServices, metadata)
            }
            ServiceScreen.OrderRetailActivitiesHistory -> {
                RetailOrderDetailActivity.start(
                    activity,
                    metadata.orderId ?: -1
                )
                callBackDataScreen.invoke(ActionServiceScreen.OpenDetailServices, metadata)
            }
            ServiceScreen.TakingSampleActivitiesHistory -> {
                // -1 stands in for a missing order id. Only a successful result from the sheet is
                // reported, and a failure is silent.
                showIndicatedOrderDialog(
                    metadata.orderId?.toLong() ?: -1
                ) { isSuccess ->
                    if (isSuccess) callBackDataScreen(ActionServiceScreen.OpenDetailServices, metadata)
                }
            }
            ServiceScreen.DetailCallInstantActivitiesHistory -> {
                // invId may be null, which the Int? launcher accepts. A null
                // activitiesHistoryLauncher makes this a no-op.
                activitiesHistoryLauncher?.launch(metadata.invId)
            }
            ServiceScreen.ClinicCovid19 -> {
                activity.startActivity(
                    Intent(activity, RenmeRixActivity::class.java)
                )
                callBackDataScreen.invoke(ActionServiceScreen.OpenListServices, metadata)
            }
            ServiceScreen.MedicalRecord -> {
                // No screen opens here. After the login gate and a network check, the only effect
                // is the OpenDetailServices report. Without a network, checkNetwork's error dialog
                // is shown and nothing is reported.
                ensureLoggedIn {
                    checkNetwork { isConnected ->
                        if (isConnected) callBackDataScreen(ActionServiceScreen.OpenDetailServices, metadata)
                    }
                }
            }
            ServiceScreen.SearchAllApp -> {
                // A key gives a direct search with a fixed second argument. No key opens the
                // suggestion screen instead. OpenListServices is reported either way.
                if (metadata.keySearch != null) {
                    activity.startActivity(
                        AppSearchActivity.createSearchIntent(
                            activity, metadata.keySearch, "79"
                        )
                    )
                } else {
                    startActivityOf(AppSearchSuggestionActivity::class.java)
                }
                callBackDataScreen.invoke(ActionServiceScreen.OpenListServices, metadata)
            }
            ServiceScreen.OpenUrlOutsideApp -> {
                // Only ActivityNotFoundException is caught, which is thrown when no installed app
                // handles the URI. In that case a short toast is shown. OpenUrl is reported
                // whether or not a handler was found.
                try {
                    val intent = Intent(
                        Intent.ACTION_VIEW, Uri.parse(metadata.keySearch)
                    )
                    activity.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(
                        activity, activity.getString(R.string.tv_khong_tim_thay_duong_dan_lien_ket), Toast.LENGTH_SHORT
                    ).show()
                    e.printStackTrace()
                }
                callBackDataScreen.invoke(ActionServiceScreen.OpenUrl, metadata)
            }
            ServiceScreen.OpenUrlInApp -> {
                // keySearch is used as the URL and passed to the in-app web view unchanged.
                VelsaRenWebView.start(activity, metadata.keySearch)
                callBackDataScreen.invoke(ActionServiceScreen.OpenUrl, metadata)
            }
            ServiceScreen.None -> {
                // Even the unknown-screen case is login-gated, so a logged-out user first goes to
                // LoginActivity. The toast and the NoneAvailable report come only after login
                // succeeds.
                ensureLoggedIn {
                    ToastUtils.toast(
                        activity,
                        activity.getString(R.string.tv_man_hinh_khong_ton_tai)
                    )
                    callBackDataScreen.invoke(ActionServiceScreen.NoneAvailable, metadata)
                }
            }
            ServiceScreen.ListDoctorByPromo -> {
                // DismissDialog is reported as soon as the doctor list is started. A missing id is
                // sent as -1 and the third argument is an empty string.
                activity.startActivity(
                    DoctorForPrivateClientActivity.newIntent(
                        activity, metadata.serviceScreenId ?: -1, ""
                    )
                )
                callBackDataScreen.invoke(ActionServiceScreen.DismissDialog, metadata)
            }
            ServiceScreen.ListDoctorConsultation -> {
                // The dialog receives the id as a Long (-1 if missing) and the screen name in its
                // string form.
                PopUpDoctorConsultationRecommendation.newInstance(
                    metadata.serviceScreenId?.toLong() ?: -1,
                    metadata.screenName.toString()
                ).show(activity.supportFragmentManager, null)
                callBackDataScreen.invoke(ActionServiceScreen.DismissDialog, metadata)
            }
            ServiceScreen.GroupHealthCheckPayment -> {
                // Goes through the login gate and the B2B payment fetch. Only a successful open
                // reports OpenDetailServices, and a failure is silent.
                openGroupHealthCheckPayment(
                    metadata
                ) { isSuccess ->
                    if (isSuccess) callBackDataScreen(ActionServiceScreen.OpenDetailServices, metadata)
                }
            }
            ServiceScreen.DetailHealthProduct -> {
                metadata.run {
                    // The check is > -1, so 0 counts as valid while -1 and null fall back. Inside
                    // run, these names refer to metadata's own properties.
                    if (serviceScreenId != null && serviceScreenId!! > -1) {
                        // Dynamic links open the product list preselected on this id with
                        // keySearch. Any other case opens the product detail directly.
                        if (case == "fromDynamicLink") {
                            activity.startActivity(
                                ProductActivity.newIntent(activity, keySearch, serviceScreenId!!)
                            )
                        } else {
                            activity.startActivity(
                                DetailProductActivity.newIntent(activity, serviceScreenId!!)
                            )
                        }
                        callBackDataScreen.invoke(ActionServiceScreen.OpenDetailServices, metadata)
                    } else {
                        ToastUtils.showToast(
                            activity,
                            activity.getString(R.string.tv_dich_vu_khong_con_niem_yet_chuyen_sang_danh_sach_san_pham_y_te)
                        )
                        activity.startActivity(
                            ProductActivity.newIntent(activity, keySearch)
                        )
                        callBackDataScreen.invoke(ActionServiceScreen.LoadDataFail, metadata)
                    }
                }
            }
            ServiceScreen.CompanyBannerLandingPage -> {
                // With an id the enterprise service screen opens and OpenListServices is reported.
                // Without one, only LoadDataFail is reported and nothing opens.
                if (metadata.serviceScreenId != null) {
                    activity.startActivity(
                        CustomServicesForEnterpriseActivity
                            .newIntent(activity, metadata.serviceScreenId!!)
                    )
                    callBackDataScreen.invoke(ActionServiceScreen.OpenListServices, metadata)
                } else {
                    callBackDataScreen.invoke(ActionServiceScreen.LoadDataFail, metadata)
                }
            }
            ServiceScreen.DetailMedicalRecord -> {
                // Nothing happens when flowablePin is null. Otherwise the session screen opens
                // only inside request's callback, for the stored customer id, with serviceScreenId
                // as a Long or null. No report is made.
                metadata.flowablePin?.request {
                    metadata.run {
                        PaymentAppUtils.isTransparencyEnable(activity)
                        val id = UserPreferences.getCustomerId()
                        ExaminationSessionActivity.start(
                            activity,
                            id,
                            sessionId = serviceScreenId?.toLong()
                        )
                    }
                }
            }
            ServiceScreen.PrivateCustomServiceDetail -> {
                // Opens directly without a report, sending -1 when the id is missing.
                activity.startActivity(
                    PrivateCustomServiceDetailActivity.newIntent(
                        activity,
                        metadata.serviceScreenId?.toLong() ?: -1
                    )
                )
            }
            ServiceScreen.DetailOrderMkProduct -> {
                // Shows the marketplace sheet with the id, or -1 when missing, plus a fixed -1
                // second argument. No report is made.
                MarketplaceServiceBottomSheet.newInstance(
                    metadata.serviceScreenId ?: -1,
                    -1
                ).show(activity.supportFragmentManager, null)
            }

            else -> {}
        }
    }

    private fun openRating(metadata: ScreenMetaData, callBack: (ActionServiceScreen, ScreenMetaData) -> Unit) {
        // Maps businessTypeCode to a CallType. Any other code, or null, gives CallType.None; for
        // example, "Appointment" maps to None. Only a successful rating is reported, as
        // OpenDetailServices.
        val callType = when (metadata.businessTypeCode) {
            "TakingSample" -> CallType.TakingSample
            "MKOrder" -> CallType.MKOrder
            "MKOrderCallInstant" -> CallType.MKOrderCallInstant
            "MedicineDelivery" -> CallType.MedicineDelivery
            "OrderRequestRetail" -> CallType.OrderRequestRetail
            else -> CallType.None
        }
        showRatingDialog(
            callType, metadata
        ) { isSuccess ->
            if (isSuccess) callBack(ActionServiceScreen.OpenDetailServices, metadata)
        }
    }

    private fun openAppointmentViewDetail(
        metadata: ScreenMetaData, callBack: (ActionServiceScreen, ScreenMetaData) -> Unit
    ) {
        (activity as BaseActivity).showLoading()
        // hideLoading is the first statement in the coroutine, so the indicator shows only until
        // the coroutine starts on Main, not during the request.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            try {
                activity.hideLoading()
                val api = ApiProvider.provideApi(activity.applicationContext)
                // The appointment is fetched by invId, or -1 when missing. A null body skips the
                // run block, so nothing opens and nothing is reported.
                val appointmentDetail = withContext(Dispatchers.IO) {
                    api.callSynchronous(
                        api.appointmentDetail(metadata.invId ?: -1)
                    ).body()
                }
                appointmentDetail?.run {
                    // Every branch that acts reports ReadOnly. An unknown serviceType, or a null
                    // orderRequestId or serviceOrderId in the branches that need one, does
                    // nothing. An appStartTime shorter than ten characters makes substring throw,
                    // and that lands in the catch below.
                    when (serviceType) {
                        "Vaccination" -> showFeedbackDialog(
                            appStartTime.substring(
                                0, 10
                            ), appCustomerId
                        ) { isSuccess ->
                            if (isSuccess) callBack(ActionServiceScreen.ReadOnly, metadata)
                        }
                        "MKServiceInv" -> {
                            orderRequestId?.let {
                                showAppointmentPicker(
                                    code,
                                    serviceTypeDisplay.orEmpty(),
                                    it.toInt()
                                ) { isSuccess ->
                                    if (isSuccess) callBack(ActionServiceScreen.ReadOnly, metadata)
                                }
                            }
                        }
                        "Appointment" -> {
                            showAppointmentDetailDialog(
                                appointmentDetail
                            ) { isSuccess ->
                                if (isSuccess) callBack(ActionServiceScreen.ReadOnly, metadata)
                            }
                        }
                        "SampleTaking" -> {
                            serviceOrderId?.let {
                                showIndicatedOrderDialog(
                                    it.toLong()
                                ) { isSuccess ->
                                    if (isSuccess) callBack(ActionServiceScreen.ReadOnly, metadata)
                                }
                            }
                        }
                        "OrderRequestRetail" -> {
                            // Unlike the branches around it, orderRequestId is passed without a
                            // null check. ReadOnly is reported immediately, without waiting on the
                            // detail screen.
                            RetailOrderDetailActivity.start(activity, orderRequestId)
                            callBack.invoke(ActionServiceScreen.ReadOnly, metadata)
                        }
                        "PharmacyDelivery" -> {
                            orderRequestId?.let {
                                // openPharmacyDetail fetches the order on its own coroutine, so
                                // ReadOnly is reported before the pharmacy screen is chosen.
                                openPharmacyDetail(it.toInt())
                                callBack.invoke(ActionServiceScreen.ReadOnly, metadata)
                            }
                        }
                        else -> {

                        }
                    }
                }
            } catch (e: Exception) {
                // Any failure ends here: the request itself, a null-related crash or the
                // substring. It shows the generic service-error toast and reports nothing to the
                // caller.
                activity.hideLoading()
                ToastUtils.showToast(
                    activity, activity.getString(R.string.err_service_error)
                )
            }
        }
    }


    /**
     * Fetches the order and picks a pharmacy screen from its payment method and status. It has no
     * callback; callers report on their own. The !! turns a null body into a NullPointerException,
     * which the catch turns into the service-error toast.
     */
    private fun openPharmacyDetail(orderId: Int) {
        (activity as BaseActivity).showLoading()
        activity.lifecycleScope.launch(Dispatchers.Main) {
            try {
                activity.hideLoading()
                val api = ApiProvider.provideApi(activity.applicationContext)
                val orderSync: OrderRequest = withContext(Dispatchers.IO) {
                    api.callSynchronous(
                        api.orderDetail(orderId)
                    ).body()!!
                }
                orderSync.run {
                    // For "Transfer", only AppPending opens PharmacyBookingActivity;
                    // PaymentProcessing and every other status open DetailPrescriptionActivity.
                    // For any other method, both AppPending and PaymentProcessing open the booking
                    // screen and the rest open the prescription detail. For example, Transfer with
                    // PaymentProcessing gives the detail screen.
                    if (this.paymentMethod == "Transfer") {
                        when (status) {
                            "PaymentProcessing" -> {
                                DetailPrescriptionActivity.start(
                                    activity, this
                                )
                            }
                            "AppPending" -> {
                                PharmacyBookingActivity.start(
                                    activity,
                                    this,
                                    this.customerAddressId,
                                    true
                                )
                            }
                            else -> {
                                DetailPrescriptionActivity.start(
                                    activity, this
                                )
                            }
                        }
                    } else {
                        val isOpen =
                            status == "AppPending" || status == "PaymentProcessing"
                        if (isOpen) {
                            PharmacyBookingActivity.start(
                                activity,
                                this,
                                this.customerAddressId,
                                true
                            )
                        } else {
                            DetailPrescriptionActivity.start(
                                activity, this
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                activity.hideLoading()
                ToastUtils.showToast(
                    activity, activity.getString(R.string.err_service_error)
                )
            }
        }
    }

    /**
     * With a token the callback runs at once, synchronously. Without one, LoginActivity starts and
     * the callback waits for the first EventLoginSuccess. If the user never logs in, it never
     * runs. For example, gating DetailPromo and then PharmacyUpload while logged out leaves only
     * the PharmacyUpload action pending.
     */
    private fun ensureLoggedIn(callback: () -> Unit) {
        if (AppUtils.isTokenEmpty()) {
            activity.startActivity(Intent(activity, LoginActivity::class.java))
            // Disposing the previous subscription first ensures only the latest gated action
            // survives.
            disposable?.dispose()
            disposable = EventBus2
                .observe(EventLoginSuccess::class.java)
                .subscribe({
                    // Disposing on the first event ensures the callback runs once even if more
                    // login events are published later.
                    disposable?.dispose()
                    // launchWhenResumed holds the callback until this activity is resumed again
                    // after the login screen, so UI work does not start while the host is in the
                    // background.
                    activity.lifecycleScope.launchWhenResumed {
                        callback()
                    }
                }, {
                    // Do nothing.
                })
        } else {
            callback.invoke()
        }
    }

    /**
     * Fetches clinic details by serviceScreenId and shows them in a dialog. The body is passed to
     * the dialog even when null. The action button dismisses the dialog and reports
     * OpenDetailServices, while other dismissals stay silent. Any exception shows a toast, opens
     * the hospital search and reports LoadDataFail.
     */
    private fun showAppointmentClinicDialog(
        metadata: ScreenMetaData, callBack: (ActionServiceScreen, ScreenMetaData) -> Unit
    ) {
        (activity as BaseActivity).showLoading()
        activity.lifecycleScope.launch(Dispatchers.Main) {
            try {
                activity.hideLoading()
                val api = ApiProvider.provideApi(activity.applicationContext)
                val clinicDetail: DetailClinic? = withContext(Dispatchers.IO) {
                    api.callSynchronous(
                        api.detailClinic(metadata.serviceScreenId ?: -1, "Properties")
                    ).body()
                }
                val dialog = DetailClinicDialog.newInstance(clinicDetail)
                dialog.setListener(object : DetailClinicDialog.Listener {
                    override fun onActionClick(detailClinic: DetailClinic) {
                        dialog.dismiss()
                        callBack(ActionServiceScreen.OpenDetailServices, metadata)
                    }

                    override fun onDismiss() {}
                })
                dialog.show(activity.supportFragmentManager, null)
            } catch (e: Exception) {
                activity.hideLoading()
                ToastUtils.showToast(
                    activity,
                    activity.getString(R.string.tv_lich_hen_khong_con_ton_tai)
                )
                activity.startActivity(
                    Intent(activity, SearchHospitalActivity::class.java)
                )
                callBack.invoke(ActionServiceScreen.LoadDataFail, metadata)
            }
        }
    }

    private fun showAppointmentDetailDialog(
        appointment: Appointment, callback: (Boolean) -> Unit
    ) {
        // This fragment comes from app.appointment.viewmodel, not the app.ui.dialog class imported
        // above. Only a confirmed cancellation reports true, after the confirm dialog is
        // dismissed.
        val dialog: app.appointment.viewmodel.AppointmentDetailFragment =
            app.appointment.viewmodel.AppointmentDetailFragment.newInstance(
                appointment.code
            )
        dialog.setListener(object : app.appointment.viewmodel.AppointmentDetailFragment.Listener {
            override fun onRatingSubmitted() {}
            override fun onDialogOpened() {}
            override fun onAppointmentCancelled(appointment: Appointment) {
                val confirmCancelDialog = ConfirmCancelAppointmentDialog.factory.create(appointment)
                confirmCancelDialog.setListener {
                    confirmCancelDialog.dismiss()
                    callback(true)
                }
                confirmCancelDialog.show(activity.supportFragmentManager, null)
            }
        })
        dialog.show(activity.supportFragmentManager, null)
    }

    private fun startActivityOf(instance: Class<*>) {
        activity.startActivity(
            Intent(activity, instance)
        )
    }

    /**
     * Maps the BriveVel check result to a screen. Success opens the after-submit screen with its
     * data, RegisterRequired opens registration, and Failure only shows the service-error toast.
     */
    fun navigateBriveVel(briveVelCheckResult: ActivityResultData) {
        when (briveVelCheckResult) {
            is ActivityResultData.Success -> {
                val intent: Intent = BriveVelAfterSubmitActivity.
                        newIntent(activity, briveVelCheckResult.data)
                activity.startActivity(intent)
            }


            ActivityResultData.RegisterRequired -> {
                val intent: Intent =
                    Intent(activity, RegisterBriveVelActivity::class.java)
                activity.startActivity(intent)
            }


            ActivityResultData.Failure -> {
                ToastUtils.toast(
                    activity,
                    activity.getString(R.string.err_service_error)
                )
            }

        }
    }

    /**
     * Shows no loading indicator. It fetches B2B payment data for serviceScreenId, using -1 when
     * the metadata or its id is null. A non-null body opens the payment activity with the clinicId
     * extra and reports true. A null body reports false. An exception shows its message as a toast
     * and reports false.
     */
    private fun openB2bPayment(
        serviceMetadata: ScreenMetaData?, callback: ((Boolean) -> Unit)
    ) {
        activity.lifecycleScope.launch {
            try {
                val api = ApiProvider.provideApi(activity.applicationContext)
                val b2b = withContext(Dispatchers.IO) {
                    api.callSynchronous(
                        api.b2bPayment(
                            serviceMetadata?.serviceScreenId ?: -1
                        )
                    ).body()
                }
                if (null != b2b) {
                    val intent = Intent(
                        activity, AppointmentGroupHealthCheckPaymentActivity::class.java
                    )
                    // The extra is the raw serviceScreenId, which may be null here even though the
                    // request above used -1.
                    intent.putExtra("clinicId", serviceMetadata?.serviceScreenId)
                    activity.startActivity(intent)
                    callback.invoke(true)
                } else {
                    callback.invoke(false)
                }
            } catch (e: Exception) {
                ToastUtils.toast(activity, e.message)
                callback.invoke(false)
            }
        }
    }

    /**
     * The payment fetch runs only after the login gate. For a logged-out user the callback
     * arrives, if ever, only after login succeeds and the activity resumes.
     */
    private fun openGroupHealthCheckPayment(
        serviceMetadata: ScreenMetaData, callback: ((Boolean) -> Unit)
    ) {
        ensureLoggedIn {
            openB2bPayment(serviceMetadata, callback)
        }
    }
}
