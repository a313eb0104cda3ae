/*
 * Every field is nullable with a null default, so a payload may carry any subset of keys.
 * Parcelling writes the whole object as one JSON string with Gson and parses it back, so no field
 * order has to be kept in step by hand. messages is a computed getter over listData with no field
 * of its own, so Gson neither writes nor reads it.
 */
package vn.fenmelio.velsaren.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

/**
 * Push notification payload: the JSON under "data" of an FCM message, or a notification-center
 * item's objectData. Travels in intents and dialog arguments, parcelled as its JSON.
 */
data class NotificationData(
    val code: String? = null,
    val statusCode: String? = null,
    val listData: ArrayList<String>? = null,
    val nurse: String? = null,
    val avatar: String? = null,
    val assigneeExp: String? = null,
    val clinicId: Int? = null,
    val clinicName: String? = null,
    val customerId: Int? = null,
    val customerPhone: String? = null,
    val customerName: String? = null,
    val email: String? = null,
    val fullAddress: String? = null,
    val dob: String? = null,
    val bloodDonationId: Int? = null,
    val voucherCode: String? = null,
    val dorviNorServiceName: String? = null,
    val collaboratorName: String? = null,
    val customerAddressId: Int? = null,
    val orderRequestId: Int? = null,
    val orderRequestCode: String? = null,
    val prescriptionId: Int? = null,
    val prescriptionDate: String? = null,
    val doctorName: String? = null,
    val notificationCenterPersonId: Int? = null,
    val medicalRecordId: Int? = null,
    val mcId: Int? = null,
    val transactionId: Int? = null,
    val customerServiceInventoryId: Int? = null,
    val objectSourceId: Int? = null,
    val MKServiceInvId: Int? = null,
    val mkServiceInvId: Long? = null,
    val callerMilatro: String? = null,
    val screenName: String? = null,
    val serviceScreenId: Long? = null,
    val doctorMilatroUserId: String? = null,
    val from: String? = null,
    val message: Message? = null
) : Parcelable {

    /** Display lines of the notification (doctor, time, patient, ..., cancel reason). */
    val messages: List<String>? get() = listData

    /** The chat message of a "CHAT_EVENT" push. */
    data class Message(val messageType: String? = null, val text: String? = null, val content: String? = null)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        /**
         * Gson skips null fields by default and leaves missing ones null on reading, so nulls come
         * back as nulls. MKServiceInvId and mkServiceInvId differ only in case and go out as two
         * separate keys.
         */
        parcel.writeString(Gson().toJson(this))
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NotificationData> {
            override fun createFromParcel(parcel: Parcel): NotificationData =
                Gson().fromJson(parcel.readString(), NotificationData::class.java)

            override fun newArray(size: Int) = arrayOfNulls<NotificationData>(size)
        }
    }
}
