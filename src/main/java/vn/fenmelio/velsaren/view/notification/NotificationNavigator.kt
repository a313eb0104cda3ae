/*
 * Routes an activity opened from a notification to the screen, dialog or caller callback that its
 * intent extras point to. The navigator reads the activity's own intent, and handle checks a fixed
 * chain of extra keys in order, acting only on the first key that holds a usable value, so an
 * intent carrying several keys reaches only one destination. Branches either start activities,
 * show dialogs on the activity's fragment manager, publish a tab-switch event on RxBus, or pass an
 * id to the callback. Branches that need remote data first register an observer on an
 * activity-scoped ViewModel and then trigger the load. Nothing runs unless the boolean extra
 * "Notification" is true.
 */
package vn.fenmelio.velsaren.view.notification

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import chat.openChat
import app.event.EventShowDialogPin as FireFlowableEvent
import core.RxBus
import app.event.UserPreferences
import customer.CheckUserViewModel
import app.ui.dialog.IdentityVerificationDialog
import app.ui.dialog.DialogActions
import androidx.lifecycle.ViewModelProvider
import androidx.appcompat.app.AppCompatActivity as p_2
import app.homecare2.HomecareActions
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.listeners2.CallBackData
import app.viewmodel.OrderViewModel
import vn.fenmelio.velsaren.model.ItemHistory
import app.prescription3.PrescriptionFlow
import app.payment4.AppUtils
import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.chat.view.ConversationActivity
import vn.fenmelio.velsaren.model.NotificationData
import vn.fenmelio.velsaren.view.app_search.suggestion.AppSearchSuggestionActivity
import vn.fenmelio.velsaren.view.appointment_v2.SearchHospitalActivity
import vn.fenmelio.velsaren.view.blood_donation.DetailBloodDonationActivity
import vn.fenmelio.velsaren.view.chi_dinh_le.ServiceOrderDetailDialog
import vn.fenmelio.velsaren.view.home.HomeFragment
import vn.fenmelio.velsaren.view.homecare.home.HomeCareActivity
import vn.fenmelio.velsaren.view.market_place.order_history.OrderHistoryActivity
import vn.fenmelio.velsaren.view.market_place.order_history.activity.DetailAllHistoryActivity
import vn.fenmelio.velsaren.view.pharmacy.OrderMedicineActivity
import vn.fenmelio.velsaren.view.pharmacy.history.DetailPrescriptionActivity
import vn.fenmelio.velsaren.view.pharmacy.v2.PharmacyBookingActivity
import vn.fenmelio.velsaren.view.pin.flowable.FlowablePin
import vn.fenmelio.velsaren.view.private_doctor.view.MyDorviNorActivity
import vn.fenmelio.velsaren.view.retail.historydetail.RetailOrderDetailActivity
import vn.fenmelio.velsaren.view.vaccination.VaccinationActivity
import vn.fenmelio.velsaren.view.wallet.detail.DetailTransactionActivity
import vn.fenmelio.milatro.MyMilatro

/**
 * Holds the AppCompatActivity that every screen launch, dialog, ViewModel lookup and
 * lifecycle-bound observer in this class is tied to.
 */
class NotificationNavigator(
    private val activity: p_2
) {

    /**
     * Captured once at construction, so a navigator built before the activity replaces its intent
     * keeps reading the earlier intent's extras.
     */
    private val intent: Intent = activity.intent

    /**
     * The callback receives the extra's key name as its first argument plus a CallBackData
     * carrying the value. When callback is null, the branches that rely on it do nothing.
     * flowablePin is only forwarded to PrescriptionFlow in the two prescription branches.
     */
    fun handle(flowablePin: FlowablePin?, callback: ((String, CallBackData) -> Unit)?) {
        if (intent.getBooleanExtra("Notification", false)) {
            // Missing int extras read as 0, so the "> 0" tests also skip zero and negative ids and
            // fall through. Example: orderRequestId absent and TransactionDetail=12 opens
            // transaction 12.
            if (intent.getIntExtra("orderRequestId", 0) > 0) {
                val intId = intent.getIntExtra("orderRequestId", 0)
                // The id goes in the first slot of CallBackData, and an empty string goes in the
                // second.
                callback?.invoke("orderRequestId", CallBackData(intId, "", null))
            } else if (intent.getIntExtra("TransactionDetail", 0) > 0) {
                val intId = intent.getIntExtra("TransactionDetail", 0)
                DetailTransactionActivity.launch(activity, intId)
            } else if (intent.getIntExtra("blood_donation_id", 0) > 0) {
                val id = intent.getIntExtra("blood_donation_id", 0)
                // A missing MEDICAL_CREATED reads as false and is forwarded to the detail screen
                // under a different key name.
                val boolean = intent.getBooleanExtra("MEDICAL_CREATED", false)

                Intent(activity, DetailBloodDonationActivity::class.java).also {
                    it.putExtra("detail.blood", id)
                    it.putExtra("CREATE.NOTIFICATION", boolean)
                }.let(activity::startActivity)
            } else if (intent.getIntExtra("medical_record_id", 0) > 0) {
                val medicalRecordId = intent.getIntExtra("medical_record_id", 0)
                val customerId = intent.getIntExtra("customerId", 0)
                val title = intent.getStringExtra("title")
                val message = intent.getStringExtra("body")
                // Shows the notification's title and body with a view-result button. customerId
                // becomes 0 when absent. The PIN-checked session only opens after the user taps
                // the button.
                CannotOpenDialog.newInstance(
                    title,
                    message,
                    activity.resources.getString(R.string.view_result_exam), false
                ).apply {
                    setListener(object : CannotOpenDialog.ActionListener {
                        override fun onAction() {
                            PrescriptionFlow(activity, flowablePin).verifyPinThenOpenSession(customerId, medicalRecordId)
                        }
                    })
                }.show(activity.supportFragmentManager, null)
            } else if (!intent.getStringExtra("id_chat").isNullOrBlank()) {
                // The blank check above guarantees a value here, so the "" fallback only satisfies
                // the nullable type.
                val chatId = intent.getStringExtra("id_chat") ?: ""
                openChat(MyMilatro.client, activity, chatId) { }
            } else if (!intent.getStringExtra("OrderRequest_Pharmacy").isNullOrBlank()) {
                val data = intent.getStringExtra("OrderRequest_Pharmacy")
                // Unlike the int branches, this passes -1 as the id and puts the raw string in the
                // second slot.
                callback?.invoke("OrderRequest_Pharmacy", CallBackData(-1, data, null))
            } else if (intent.getIntExtra("retail_OrderRequestId", 0) != 0) {
                val id = intent.getIntExtra("retail_OrderRequestId", 0)
                RetailOrderDetailActivity.launch(activity, id)
            } else if (intent.getIntExtra("PrescriptionDelivery", 0) != 0) {
                val id = intent.getIntExtra("PrescriptionDelivery", 0)
                // The payload drives the flow. If noti_payload is absent, the branch ends
                // silently.
                val data = intent.getParcelableExtra<NotificationData>("noti_payload")
                data?.let {
                    PrescriptionFlow(activity, flowablePin).verifyPinAndShow(it)
                }
            } else if (intent.getIntExtra("CubeAudioMissingCustomerToCustomer", 0) != 0) {
                val intId = intent.getIntExtra("CubeAudioMissingCustomerToCustomer", 0)

                // The callback fires 300 ms later inside the activity's lifecycleScope. If the
                // activity is destroyed first, the coroutine is cancelled and the callback never
                // runs.
                activity.lifecycleScope.launch {
                    delay(300)
                    callback?.invoke(
                        "CubeAudioMissingCustomerToCustomer",
                        CallBackData(intId, "", null)
                    )
                }
            } else if (intent.getIntExtra("FINISH_MK_SERVICE", -1) > 0) {
                val id = intent.getIntExtra("FINISH_MK_SERVICE", -1)
                // Passes the key string and id along with fixed numeric arguments whose meaning is
                // defined by DetailAllHistoryActivity.
                DetailAllHistoryActivity.open(
                    activity,
                    0,
                    1000,
                    "FINISH_MK_SERVICE",
                    id,
                    -1
                )
            } else if (intent.getIntExtra("ConfirmCreateNewCustomer", -1) > 0) {
                // ViewModelProvider(activity) returns one instance per activity. Observers use the
                // activity as lifecycle owner, so they stop on destroy. The dialog appears only
                // when needConfirm is exactly true; a null value counts as false.
                val viewModel: CheckUserViewModel = ViewModelProvider(activity).get(CheckUserViewModel::class.java).apply {
                    loading.observe(activity) { }
                    success.observe(activity) {
                        if (it.needConfirm == true) {
                            IdentityVerificationDialog.create(it.confirm).show(activity.supportFragmentManager, null)
                        }
                    }
                }
                AppUtils.init(activity)
                val userId = UserPreferences.getCustomerId()
                AppUtils.init(activity)
                // The result of the check arrives through the success observer registered above,
                // not as a return value.
                viewModel.checkUser(userId, UserPreferences.getToken())

            } else if (intent.getIntExtra("CustomerServiceInventoryId", 0) > 0) {
                // Only the presence of a positive id matters here. The screen opens without
                // receiving the id.
                startScreen(MyDorviNorActivity::class.java)
            } else if (intent.getIntExtra("home_care_id", 0) > 0) {
                val id = intent.getIntExtra("home_care_id", 0)
                HomecareActions.newInstance(id).show(activity.supportFragmentManager, null)
            } else if (intent.getIntExtra("service_order_id", 0) > 0) {
                val id = intent.getIntExtra("service_order_id", 0)
                // Every emission of historyResult opens a new detail dialog for that item's id.
                // Re-emissions therefore open it again.
                val viewModel = ViewModelProvider(activity).get(OrderViewModel::class.java).apply {
                    historyResult.observe(activity) {
                        ServiceOrderDetailDialog.newInstance((it as ItemHistory).id).show(activity.supportFragmentManager, null)
                    }
                }
                // The observer must already be registered, as it is above, for this load's result
                // to be shown.
                viewModel.loadItemHistory(id)
            } else if (!intent.getStringExtra("VoucherCode").isNullOrBlank()) {

                // Selection is by the VoucherCode string, but the dialog is built from the
                // VOUCHER_DATA parcelable, which may be null.
                val voucherCode =
                    intent.getParcelableExtra<NotificationData>("VOUCHER_DATA")
                DialogActions.create(voucherCode)
                    .show(activity.supportFragmentManager, null)

            } else if (intent.getIntExtra("MKServiceInv", 0) > 0) {
                val id = intent.getIntExtra("MKServiceInv", 0)
                // The "case" extra tells OrderHistoryActivity which view to use for invoice id.
                Intent(activity, OrderHistoryActivity::class.java).apply {
                    putExtra("inv", id)
                    putExtra("case", "more_detail")
                }.let(activity::startActivity)
            } else if (!intent.getStringExtra("OPEN_TAB").isNullOrBlank()) {
                val keyData = intent.getStringExtra("OPEN_TAB")
                val doctorMilatroUserId = intent.getStringExtra("DoctorMilatroUserId")
                val orderRequestId = intent.getIntExtra("ORDER_REQUEST_ID", -1)
                // Absent extras default to -1 and -1L. DETAIL_RETAIL later narrows this Long with
                // toInt(), so -1L stays -1 and larger values keep only their low 32 bits.
                val serviceScreenId = intent.getLongExtra("ServiceScreenId", -1)

                // Values not listed here do nothing, and TAB_HOME does nothing on purpose. Tab
                // targets are published as events on RxBus.publisher, and whichever subscriber
                // handles them performs the tab switch.
                when (keyData) {
                    "TAB_HOME" -> {
                        // nothing
                    }

                    "CHAT_LIST" -> {
                        // Open activity chat list
                        startScreen(ConversationActivity::class.java)
                    }

                    "CHAT_DETAIL" -> {
                        // open activity chat detail
                        doctorMilatroUserId?.let {
                            // Skipped when DoctorMilatroUserId is missing. The completion lambda
                            // is empty.
                            openChat(MyMilatro.client, activity, it) { }
                        }
                    }

                    "TAB_PAYMENT" -> {
                        // chuyển sang tab payment
                        // đây là tab balance wallet
                        FireFlowableEvent(
                            HomeFragment.NavigationTarget.WALLET_FRAGMENT.value
                        ).let(RxBus.publisher::onNext)
                    }

                    "TAB_USER_MORE" -> {
                        // chuyển sang tab thông tin user
                        FireFlowableEvent(
                            HomeFragment.NavigationTarget.PROFILE_FRAGMENT.value
                        ).let(RxBus.publisher::onNext)
                    }

                    "TAB_APPOIMENT" -> {
                        startScreen(SearchHospitalActivity::class.java)
                    }

                    "DETAIL_MEDICINE_DELIVERY" -> {
                        // Receives -1 when ORDER_REQUEST_ID is absent.
                        DetailPrescriptionActivity.start(
                            activity,
                            orderRequestId
                        )
                    }

                    "DETAIL_RETAIL" -> {
                        // detail retail
                        RetailOrderDetailActivity.launch(
                            activity,
                            serviceScreenId.toInt()
                        )
                    }

                    "DETAIL_TRANSACTION" -> {
                        // Same event as TAB_PAYMENT: both keys lead to the wallet target.
                        FireFlowableEvent(
                            HomeFragment.NavigationTarget.WALLET_FRAGMENT.value
                        ).let(RxBus.publisher::onNext)
                    }

                    "TAKINGSAMPLE_SEARCH" -> {
                        FireFlowableEvent(
                            HomeFragment.NavigationTarget.SERVICE_FRAGMENT.value
                        ).let(RxBus.publisher::onNext)
                    }

                    "VACXIN_LIST" -> {
                        VaccinationActivity.launch(activity)
                    }

                    "SEARCH_DORVINOR" -> {
                        startScreen(MyDorviNorActivity::class.java)
                    }

                    "MEDICAL_RECORD" -> {
                        // Medical records are reached through the PIN navigation target rather
                        // than a dedicated screen.
                        FireFlowableEvent(
                            HomeFragment.NavigationTarget.PIN.value
                        ).let(RxBus.publisher::onNext)
                    }

                    "PHARMACY_UPLOAD" -> {
                        startScreen(OrderMedicineActivity::class.java)
                    }

                    "SEARCH_MARKETPLACE" -> {
                        startScreen(AppSearchSuggestionActivity::class.java)
                    }

                    "HOMECARE_LIST" -> {
                        HomeCareActivity.start(activity)
                    }

                    "HEALTH_PRODUCT_LIST" -> {
                        FireFlowableEvent(
                            HomeFragment.NavigationTarget.PRODUCT_FRAGMENT.value
                        ).let(RxBus.publisher::onNext)
                    }

                    "LIST_NOTIFICATION",

                    "TAB_NOTIFICATION_LIST" -> {
                        // Both LIST_NOTIFICATION and TAB_NOTIFICATION_LIST map to the NOTIFICATION
                        // target.
                        FireFlowableEvent(
                            HomeFragment.NavigationTarget.NOTIFICATION.value
                        ).let(RxBus.publisher::onNext)
                    }

                    "tab_private_doctor" -> {
                        FireFlowableEvent(
                            HomeFragment.NavigationTarget.PRIVATE_DOCTOR.value
                        ).let(RxBus.publisher::onNext)
                    }

                    "TAB_NEWS" -> {
                        FireFlowableEvent(
                            HomeFragment.NavigationTarget.HOME.value
                        ).let(RxBus.publisher::onNext)
                    }

                    "TAB_NOTIFICATION" -> {
                        // Unlike the two list keys above, this key publishes the HISTORY target,
                        // not NOTIFICATION.
                        FireFlowableEvent(
                            HomeFragment.NavigationTarget.HISTORY.value
                        ).let(RxBus.publisher::onNext)
                    }
                }
            } else if (!intent.getStringExtra("OrderRequestCode").isNullOrBlank()) {
                val id = intent.getStringExtra("OrderRequestCode")
                // The lazy delegate creates the ViewModel on first access, which is the observe
                // call just below.
                val viewModel by lazy { ViewModelProvider(activity).get(OrderViewModel::class.java) }
                // Transfer orders: PaymentProcessing goes to prescription detail, AppPending goes
                // to booking, and any other status goes to detail. Other payment methods:
                // AppPending or PaymentProcessing go to booking, and any other status goes to
                // detail. Example: a cash order in PaymentProcessing opens
                // PharmacyBookingActivity.
                viewModel.orderRequest.observe(activity) { orderRequest ->
                    if (orderRequest.paymentMethod == "Transfer") {
                        if (orderRequest.status == "PaymentProcessing") {
                            DetailPrescriptionActivity.start(activity, orderRequest)
                        } else if (orderRequest.status == "AppPending") {
                            PharmacyBookingActivity.start(
                                activity,
                                orderRequest,
                                orderRequest.customerAddressId,
                                true
                            )
                        } else {
                            DetailPrescriptionActivity.start(activity, orderRequest)
                        }
                    } else {
                        if (orderRequest.status == "AppPending"
                            || orderRequest.status == "PaymentProcessing"
                        ) {
                            PharmacyBookingActivity.start(
                                activity,
                                orderRequest,
                                orderRequest.customerAddressId,
                                true
                            )
                        } else {
                            DetailPrescriptionActivity.start(activity, orderRequest)
                        }
                    }
                }
                // Loading starts only after the observer is attached. A null code registers the
                // observer but never loads.
                if (id != null) {
                    viewModel.loadOrderByCode(id)
                }
            }
        }
    }

    /**
     * Starts the screen with a bare intent carrying none of the notification's extras.
     */
    private fun <T> startScreen(cls: Class<T>) {
        activity.startActivity(Intent(activity, cls))
    }

    /**
     * Returns the activity passed to the constructor.
     */
    fun getActivity(): p_2 {
        return activity
    }
}
