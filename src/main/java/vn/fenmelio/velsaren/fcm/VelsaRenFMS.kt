/*
 * Turns each incoming Firebase Cloud Messaging push into a system notification, an in-app event on
 * EventBus2, or both. onMessageReceived first offers the message to MyMilatro's call push handler,
 * then builds a single MainActivity intent, parses the JSON under "data" into NotificationData
 * and, keyed on click_action, adds extras to that intent. The stored is_background preference
 * usually decides between posting a notification and publishing an event. showNotification wraps
 * the finished intent in a one-shot PendingIntent and posts it on one shared channel under a
 * clock-derived id. Read-state reports run in GlobalScope IO coroutines, so the message callback
 * never waits for them.
 */
package vn.fenmelio.velsaren.fcm

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.media.RingtoneManager

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson

import conversation.showIncomingCall

import java.util.Calendar
import java.util.Locale
import java.util.Objects
import java.util.Random

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import app.tracking.NotificationReadStateSender

import app.event.EventBus2
import app.event.EventCancelSampling
import app.event.EventReceiveMCDetail
import app.event.EventReceiveNotification
import app.event.NoOpEvent
import app.event.AppUtils.dateTimeFormat as appDateFormatter

import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.model.NotificationData
import vn.fenmelio.velsaren.model.TrackingNotificationReadStateBody
import vn.fenmelio.velsaren.view.activity.MainActivity
import vn.fenmelio.velsaren.view.brivevel.after.BriveVelAfterSubmitActivity
import vn.fenmelio.milatro.MyMilatro

class VelsaRenFMS : FirebaseMessagingService() {
    companion object {
        const val NO_FLAGS = 0

        /** Reports a notification's read state in the background; failures are ignored. */
        fun trackNotificationReadState(context: Context, body: TrackingNotificationReadStateBody) {
            // The coroutine is launched in GlobalScope, so it is not tied to the caller's
            // lifecycle and can keep running after the calling component is gone. Because it runs
            // on Dispatchers.IO, this function returns at once.
            GlobalScope.launch(Dispatchers.IO) { NotificationReadStateSender(context, body).send() }
        }
    }

    /**
     * Reassigned on every message that gets past the call handler. It is public and mutable, so
     * code outside this class can read or replace it between messages.
     */
    var prefs: SharedPreferences? = null
    /**
     * The common rule is that when the app is in the background a notification is posted with
     * routing extras, and when it is in the foreground an EventReceiveNotification is published
     * instead. Several actions break this rule by always posting a notification, and some also
     * publish an event in both states.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // If the call handler reports that it has consumed the message, nothing else happens: no
        // notification, no read-state report and no event.
        if (MyMilatro.callPushMessageHandler.handle(
                applicationContext,
                remoteMessage.data,
                remoteMessage.sentTime
            )
        ) {
            return
        }

        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // The private preferences file is opened here, before anything reads from it. This is why
        // prefs cannot be null on the next lines.
        prefs = getSharedPreferences("vn.fenmelio.aihealt", Context.MODE_PRIVATE)

        val mapData = Objects.toString(remoteMessage.data)
        // All branches share this one intent and only differ in the extras they add. NEW_TASK
        // together with CLEAR_TASK makes opening the notification replace any existing task with a
        // fresh MainActivity.
        val i = Intent(this, MainActivity::class.java)
        i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        i.putExtra("Notification", true)

        // The payload arrives as a JSON string under "data". Every branch below reads
        // `notificationData`, so a missing key is read as an empty object.
        val dataMessage = remoteMessage.data.getOrDefault("data", null)
        val notificationData =
            Gson().fromJson(dataMessage ?: "{}", NotificationData::class.java)

        val clickAction = remoteMessage.data.getOrDefault(
            "click_action", null
        )
        // Because prefs was just assigned, the `?: true` fallback is not reached here. If
        // is_background was never written, the app is treated as being in the foreground. This
        // code only reads the flag and never writes it.
        var isBackground: Boolean = prefs?.getBoolean("is_background", false) ?: true
        // Any message that carries a notification-center id is reported as "Received", whatever
        // its click action. The path is "System" in the background and "InApp" in the foreground,
        // and readTime is the current time in appDateFormatter's format.
        if (notificationData.notificationCenterPersonId != null) {
            i.putExtra("notiCenterId", notificationData.notificationCenterPersonId)
            val path = if (isBackground) "System" else "InApp"
            val sendParams = TrackingNotificationReadStateBody(
                notificationCenterId = notificationData.notificationCenterPersonId,
                notificationMessageType = "Received",
                path = path,
                readTime = appDateFormatter.format(Calendar.getInstance().time)
            )
            // This launch does the same work as trackNotificationReadState, with this service as
            // the context.
            GlobalScope.launch(Dispatchers.IO) { NotificationReadStateSender(this@VelsaRenFMS, sendParams).send() }
        }
        // Exact click-action names are matched first. Only unmatched non-null actions reach the
        // keyword checks in the else branch. For example, "OrderRequestHomeCare" lands in its own
        // case here, not in the HomeCare keyword branch.
        when (clickAction) {
            "ConfirmCreateNewCustomer" -> {
                if (isBackground) {
                    i.putExtra("ConfirmCreateNewCustomer", notificationData.clinicId)
                    showNotification(i, notificationManager, remoteMessage)
                } else {
                    val event = EventReceiveNotification(notificationData, clickAction)
                    EventBus2.publisher.onNext(event)
                }
            }
            "CanceledOrderRequestHomeCare" -> {
                i.putExtra("OPEN_TAB", "DETAIL_TRANSACTION")
                showNotification(i, notificationManager, remoteMessage)
            }
            "Appointment" -> {
                if (isBackground) {
                    // These are two separate edits, each applied on its own. Together they save a
                    // just_update flag and the serialized NotificationData in the same preferences
                    // file.
                    prefs?.edit()?.putBoolean("just_update", true)?.apply()
                    prefs?.edit()?.putString("my_notifi", Gson().toJson(notificationData))?.apply()
                } else {
                    val event = EventReceiveNotification(notificationData, clickAction)
                    EventBus2.publisher.onNext(event)
                }
                // The notification is posted in both states. In the background it follows the two
                // preference writes, and in the foreground it follows the event.
                showNotification(i, notificationManager, remoteMessage)

            }
            "NurseCanceledAppointment" -> {
                // The notification is always posted, and only the foreground case also publishes
                // EventCancelSampling.
                showNotification(i, notificationManager, remoteMessage)

                if (isBackground) {
                } else {
                    EventBus2.publisher.onNext(EventCancelSampling())
                }
            }
            "ExecuteOrderRequestFamilyDoctor", "resetPIN" -> {
                // The two actions share one case and are split again here. resetPIN follows the
                // background/foreground rule. ExecuteOrderRequestFamilyDoctor always posts a
                // notification.
                if (clickAction == "resetPIN") {
                    if (isBackground) {
                        i.putExtra("resetPIN", true)
                        showNotification(i, notificationManager, remoteMessage)
                    } else {
                        val event = EventReceiveNotification(notificationData, clickAction)
                        EventBus2.publisher.onNext(event)
                    }
                } else {
                    // medicalRecordId is used here, while the FinishedMedicalRecord case below
                    // puts mcId under the same "medical_record_id" key.
                    i.putExtra("medical_record_id", notificationData.medicalRecordId)
                    i.putExtra(
                        "title", remoteMessage.data.getOrDefault(
                            "title", null
                        )
                    )
                    i.putExtra(
                        "body", remoteMessage.data.getOrDefault(
                            "body", null
                        )
                    )
                    i.putExtra("customerId", notificationData.customerId)
                    showNotification(i, notificationManager, remoteMessage)

                    // EventReceiveMCDetail(true) is published whether or not the app is in the
                    // background.
                    val event = EventReceiveMCDetail(true)
                    EventBus2.publisher.onNext(event)
                }
            }
            "FinishedMedicalRecord" -> {
                i.putExtra("medical_record_id", notificationData.mcId)
                i.putExtra(
                    "title", remoteMessage.data.getOrDefault(
                        "title", null
                    )
                )
                i.putExtra(
                    "body", remoteMessage.data.getOrDefault(
                        "body", null
                    )
                )
                i.putExtra("customerId", notificationData.customerId)
                showNotification(i, notificationManager, remoteMessage)

                val event = EventReceiveMCDetail(true)
                EventBus2.publisher.onNext(event)
            }
            "Home" -> {
                showNotification(i, notificationManager, remoteMessage)
            }
            "TransactionDetail" -> {
                val id = notificationData.transactionId
                i.putExtra("TransactionDetail", id)
                showNotification(i, notificationManager, remoteMessage)
            }
            "OrderRequestHomeCare" -> {
                val id = notificationData.customerServiceInventoryId
                i.putExtra("home_care_id", id)
                showNotification(i, notificationManager, remoteMessage)
            }
            "ServiceOrder" -> {
                val id = notificationData.objectSourceId
                i.putExtra("service_order_id", id)
                showNotification(i, notificationManager, remoteMessage)
            }
            "ServiceOrderAuto" -> {
                val id = notificationData.objectSourceId
                i.putExtra("service_order_id", id)
                showNotification(i, notificationManager, remoteMessage)
            }
            "BloodDonationCreated" -> {
                val id = notificationData.bloodDonationId
                i.putExtra("blood_donation_id", id)
                showNotification(i, notificationManager, remoteMessage)
            }
            "BloodDonationMedicalRecord" -> {
                val id = notificationData.bloodDonationId
                i.putExtra("blood_donation_id", id)
                i.putExtra("MEDICAL_CREATED", true)
                showNotification(i, notificationManager, remoteMessage)
            }
            "CubeAudioMissingCustomerToCustomer", "CubeVideoMissingCustomerToCustomer" -> {
                // When callerMilatro is present, the incoming-call UI is shown with false as its
                // third argument, before the notification is posted. When it is null, this step is
                // skipped.
                notificationData.callerMilatro?.also {
                    showIncomingCall(applicationContext, it, false)
                }

                val id = notificationData.MKServiceInvId
                // The audio and video actions both store the id under the
                // "CubeAudioMissingCustomerToCustomer" key.
                i.putExtra("CubeAudioMissingCustomerToCustomer", id)
                showNotification(i, notificationManager, remoteMessage)
            }
            "VoucherCode" -> {
                // VoucherCode always does both things, the event and the notification. The whole
                // NotificationData object is also attached as the "VOUCHER_DATA" extra.
                val event = EventReceiveNotification(notificationData, clickAction)
                EventBus2.publisher.onNext(event)
                i.putExtra("VoucherCode", notificationData.voucherCode)
                i.putExtra("VOUCHER_DATA", notificationData)
                showNotification(i, notificationManager, remoteMessage)
            }
            "MKServiceInv", "MKOrder" -> {
                val id = notificationData.MKServiceInvId
                i.putExtra("MKServiceInv", id)
                showNotification(i, notificationManager, remoteMessage)

            }
            "PrescriptionDelivery" -> {
                if (isBackground) {

                    // bundleOf builds one Bundle holding the prescription id and the full payload,
                    // and putExtras merges it into the intent's extras.
                    i.putExtras(
                        bundleOf(
                            Pair("PrescriptionDelivery", notificationData.prescriptionId),
                            Pair("noti_payload", notificationData)
                        )
                    )


                    showNotification(i, notificationManager, remoteMessage)

                } else {
                    val event = EventReceiveNotification(notificationData, clickAction)
                    EventBus2.publisher.onNext(event)
                }
                // This event is published in both states, after either the notification or the
                // EventReceiveNotification.
                EventBus2.publisher.onNext(EventReceiveMCDetail(true))
            }
            "AppPendingOrderRequest" -> {
                i.putExtra("OrderRequestId", notificationData.orderRequestId)
                i.putExtra("OrderRequestCode", notificationData.orderRequestCode)
                showNotification(i, notificationManager, remoteMessage)
            }
            "AssignedOrderRequest" -> {
                i.putExtra("OrderRequestId", notificationData.orderRequestId)
                i.putExtra("OrderRequestCode", notificationData.orderRequestCode)
                showNotification(i, notificationManager, remoteMessage)
            }
            "AssignedDorviNor" -> {
                // The notification is always posted, and the foreground case also publishes
                // EventReceiveNotification.
                showNotification(i, notificationManager, remoteMessage)
                if (isBackground) {

                } else {
                    val event = EventReceiveNotification(notificationData, clickAction)
                    EventBus2.publisher.onNext(event)
                }

            }
            else -> {
                // Both sides are upper-cased with the same locale, so each keyword test is a
                // case-insensitive substring match. The order of the tests matters. For example,
                // "NewHomeCareOrderRequest" contains both "HomeCare" and "OrderRequest" but takes
                // the HomeCare branch, and "RetailOrderRequest" takes the Retail branch.
                if (clickAction != null) {
                    // Other click actions are matched by the keyword they contain
                    if (clickAction.uppercase(Locale.getDefault())
                            .contains("HomeCare".uppercase(Locale.getDefault()))
                    ) {
                        if (isBackground) {
                            showNotification(i, notificationManager, remoteMessage)
                        } else {
                            val event = EventReceiveNotification(notificationData, clickAction)
                            EventBus2.publisher.onNext(event)
                        }
                    } else if (clickAction.uppercase(Locale.getDefault())
                            .contains("Retail".uppercase(Locale.getDefault()))
                    ) {
                        if (isBackground) {
                            i.putExtra("retail_OrderRequestId", notificationData.orderRequestId)
                            showNotification(i, notificationManager, remoteMessage)
                        } else {
                            val event = EventReceiveNotification(notificationData, clickAction)
                            EventBus2.publisher.onNext(event)
                        }
                    } else if (clickAction.uppercase(Locale.getDefault())
                            .contains("OrderRequest".uppercase(Locale.getDefault()))
                    ) {
                        if (isBackground) {
                            i.putExtra("orderRequestId", notificationData.orderRequestId)
                            showNotification(i, notificationManager, remoteMessage)
                        } else {
                            val event = EventReceiveNotification(notificationData, clickAction)
                            EventBus2.publisher.onNext(event)
                        }
                    } else if (clickAction.uppercase(Locale.getDefault())
                            .contains("ViewScreen".uppercase(Locale.getDefault()))
                    ) {
                        // ViewScreen actions are routed again by screenName. Only
                        // DETAIL_CALL_INSTANT opens a different activity.
                        when (notificationData.screenName) {
                            "DETAIL_CALL_INSTANT" -> {
                                // A null serviceScreenId becomes 0. The NoOpEvent is published
                                // only for a non-zero id, so a payload with id 42 publishes it and
                                // one with no id does not. The notification is posted in both
                                // cases.
                                val serviceScreenId = notificationData.serviceScreenId ?: 0L
                                if (serviceScreenId != 0L) {

                                    EventBus2.publisher.onNext(NoOpEvent.INSTANCE)
                                }
                                // This notification opens BriveVelAfterSubmitActivity directly
                                // instead of MainActivity, so none of the extras on `i` apply.
                                val mIntent = BriveVelAfterSubmitActivity.newIntent(
                                    this@VelsaRenFMS.application,
                                    serviceScreenId
                                )
                                showNotification(mIntent, notificationManager, remoteMessage)
                            }
                            "DETAIL_MKSERVICE_ORDER" -> {
                                val mkServiceInvId = notificationData.mkServiceInvId
                                // mkServiceInvId is converted with toInt(). If it is null, the
                                // extra is stored as null.
                                i.putExtra("FINISH_MK_SERVICE", mkServiceInvId?.toInt())
                                showNotification(i, notificationManager, remoteMessage)
                            }
                            else -> {
                                // Any other screen name is passed to MainActivity as "OPEN_TAB",
                                // together with whichever of these ids the payload holds. Ids that
                                // are missing are stored as null extras.
                                i.putExtra("OPEN_TAB", notificationData.screenName)
                                i.putExtra("DoctorMilatroUserId", notificationData.doctorMilatroUserId)
                                i.putExtra("ORDER_REQUEST_ID", notificationData.orderRequestId)
                                i.putExtra("ServiceScreenId", notificationData.serviceScreenId)
                                showNotification(i, notificationManager, remoteMessage)
                            }
                        }
                    } else {
                        // Actions that match no keyword fall through three levels in order. A
                        // notification-center id sets "noti_promotion_show", a non-empty
                        // orderRequestCode sets "OrderRequest_Pharmacy", and otherwise the plain
                        // intent is used. A notification is posted in every case.
                        if (notificationData.notificationCenterPersonId != null) {
                            i.putExtra(
                                "noti_promotion_show",
                                notificationData.notificationCenterPersonId
                            )
                            showNotification(i, notificationManager, remoteMessage)
                        } else {
                            // An empty string is handled like null, so "" does not add the
                            // pharmacy extra.
                            if (notificationData.orderRequestCode?.isNotEmpty() == true) {
                                i.putExtra("OrderRequest_Pharmacy", notificationData.orderRequestCode)
                                showNotification(i, notificationManager, remoteMessage)
                            } else {
                                showNotification(i, notificationManager, remoteMessage)
                            }
                        }
                    }
                } else {
                    // With no click_action, only the "type" key is consulted. Only CHAT_EVENT can
                    // lead to the messaging-style notification.
                    val type = remoteMessage.data.getOrDefault(
                        "type", null
                    )
                    if (type == "CHAT_EVENT") {
                        // If any one of messageType, text or content is present, the chat branch
                        // is taken. The sender's id goes into "id_chat", and the notification body
                        // is replaced by the fixed new-message string.
                        if (notificationData.message?.messageType != null || notificationData.message?.text != null || notificationData.message?.content != null) {
                            i.putExtra("id_chat", notificationData.from)
                            showNotification(i, notificationManager, remoteMessage, true)
                        } else {
                            showNotification(i, notificationManager, remoteMessage)

                        }
                    } else {
                        showNotification(i, notificationManager, remoteMessage)

                    }
                }
            }
        }
    }

    override fun onNewToken(s: String) {

        // Each new FCM registration token is passed to MyMilatro.registerPushNotification. This
        // service does not store it.
        MyMilatro.registerPushNotification(s)

    }

    /**
     * The intent is posted as a heads-up notification. By default the body comes from the
     * payload's "body" key. isMessagingStyle replaces the body with a fixed string resource.
     */
    fun showNotification(
        i: Intent, nf: NotificationManager,
        remoteMessage: RemoteMessage,
        isMessagingStyle: Boolean = false
    ) {
        // The number is used both as the PendingIntent request code and as the notification id.
        // Random(1000) has a fixed seed, so nextInt() returns the same offset on every call, and
        // uniqueness comes only from the clock. toInt() keeps the low 32 bits, which can be
        // negative. Two notifications posted in the same millisecond get the same id, and the
        // later one replaces the earlier.
        val number: Int = kotlin.run {
            val currentTime = System.currentTimeMillis()
            val timeInMillis = ((currentTime + Random(1000).nextInt().toLong()))
            timeInMillis.toInt()
        }
        // On M and later the PendingIntent is immutable. FLAG_ONE_SHOT means it can be sent only
        // once, and with a distinct request code per notification each one keeps its own extras.
        val pendingIntent: PendingIntent = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            PendingIntent.getActivity(
                this,
                number,
                i,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getActivity(this, number, i, PendingIntent.FLAG_ONE_SHOT)
        }
        val defaultSoundUri =
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // The channel is created on every call. Android ignores the light, vibration and
        // visibility settings when a channel with this id already exists, so changes to them only
        // take effect on devices that have never created the channel.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                "velsaRen_channel_id",
                "velsaren_channel_id",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationChannel.enableLights(true)
            notificationChannel.lightColor = Color.RED
            notificationChannel.enableVibration(true)
            notificationChannel.vibrationPattern =
                longArrayOf(1000, 1000, 1000, 1000, 1000)
            notificationChannel.lockscreenVisibility =
                Notification.VISIBILITY_PRIVATE
            nf.createNotificationChannel(notificationChannel)
        }
        // This must be the same id as the channel above. If the ids differ, Android O and later
        // will not show the notification.
        val builder: NotificationCompat.Builder = NotificationCompat.Builder(this, "velsaRen_channel_id")

        // A missing or empty title falls back to "VelsaRen".
        var title = remoteMessage.data.getOrDefault("title", null) as CharSequence?
        if (title.isNullOrEmpty()) {
            title = "VelsaRen"
        }
        builder.apply {
            setSmallIcon(R.drawable.ic_velsaren)
            setContentTitle(title)
            setContentText(
                remoteMessage.data.getOrDefault(
                    "body", null
                ) as CharSequence?
            )
            setStyle(
                NotificationCompat.BigTextStyle().bigText(
                    remoteMessage.data.getOrDefault(
                        "body", null
                    ) as CharSequence?
                )
            )
            setSound(defaultSoundUri)
            setColor(ContextCompat.getColor(this@VelsaRenFMS, R.color.colorAccent))
            setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
            // On Android O and later, the sound, vibration, lights and importance come from the
            // channel. These builder settings only apply on older versions.
            setDefaults(Notification.DEFAULT_SOUND or Notification.DEFAULT_VIBRATE)
            setPriority(Notification.PRIORITY_MAX)
            val notificationChannel =
                "msg"
            setCategory(notificationChannel)
            setLights(Color.GREEN, 500, 2000)
            setVibrate(longArrayOf(1000, 1000, 1000, 1000, 1000))
            setContentIntent(pendingIntent)
            setAutoCancel(true)
            setSilent(false)
            // This block runs after the default text and style are set. Because later setters
            // replace earlier values, both are overwritten.
            if (isMessagingStyle) {
                setContentText(getString(R.string.you_have_new_message))
                setStyle(
                    NotificationCompat.BigTextStyle().bigText(
                        getString(
                            R.string.you_have_new_message
                        )
                    )
                )
            }
            // The notify call uses a fixed tag with the clock-derived id, so each call adds a new
            // notification instead of replacing the previous one. Any cancel would need both the
            // same tag and the same id.
            nf.notify("my_app_velsaren", number, this.build())
        }
    }
}
