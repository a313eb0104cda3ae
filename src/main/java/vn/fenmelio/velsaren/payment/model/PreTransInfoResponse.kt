/*
 * Holds pre-transaction data decoded by Gson from the JSON names in the annotations, and passes it
 * between Android components as a Parcelable. writeToParcel emits the fields in declaration order,
 * and the private Parcel constructor, reached only through CREATOR, reads them back in that same
 * order, so both must change together whenever a field is added, removed or reordered. Nested
 * models are written with their own writeToParcel and read with their CREATOR directly, so no
 * class name is stored in the stream. velsaRenPaymentMethod picks one method out of the grouped
 * list.
 */
package vn.fenmelio.velsaren.payment.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PreTransInfoResponse(
    @SerializedName("clinic")
    val clinic: Clinic?,
    @SerializedName("objectSourceType")
    val objectSourceType: String?,
    @SerializedName("paymentMethods")
    val paymentMethods: ArrayList<PaymentMethod>?,
    @SerializedName("transactionTypes")
    val transactionTypes: List<TransactionType>?,
    @SerializedName("groupPaymentMethods")
    val groupPaymentMethods: List<GroupPaymentMethod>,
    @SerializedName("currencyCode")
    var currencyCode: String?,
    @SerializedName("showTexBoxPromotionCode")
    val showTexBoxPromotionCode: Boolean? = false,
    @SerializedName("lastPaymentMethod")
    val lastPaymentMethod: PaymentMethod?
) : Parcelable {
    fun velsaRenPaymentMethod(): PaymentMethod? {
        // Picks the first method of the group whose code is exactly "VelsaRen"; returns null when
        // that group is absent or its list is null or empty.
        return groupPaymentMethods.firstOrNull { it.groupCode == "VelsaRen" }?.paymentMethods?.firstOrNull()
    }

    // Nullable values are preceded by a presence flag (0 = null, 1 = present)
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else Clinic.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            // A list is a presence flag, then its size, then that many records. Two methods give
            // 1, 2 and two records, while an empty list gives 1, 0 and comes back empty rather
            // than null.
            val size = parcel.readInt()
            ArrayList<PaymentMethod>(size).apply {
                repeat(size) { add(PaymentMethod.CREATOR.createFromParcel(parcel)) }
            }
        },
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            ArrayList<TransactionType>(size).apply {
                repeat(size) { add(TransactionType.CREATOR.createFromParcel(parcel)) }
            }
        },
        kotlin.run {
            val size = parcel.readInt()
            ArrayList<GroupPaymentMethod>(size).apply {
                repeat(size) { add(GroupPaymentMethod.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() != 0) PaymentMethod.CREATOR.createFromParcel(parcel) else null) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The local copy lets the null check narrow the type for the nested write below.
        val clinic = this.clinic
        if (clinic == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            clinic.writeToParcel(parcel, flags)
        }
        parcel.writeString(objectSourceType)
        val paymentMethods = this.paymentMethods
        if (paymentMethods == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(paymentMethods.size)
            for (method in paymentMethods) {
                method.writeToParcel(parcel, flags)
            }
        }
        val transactionTypes = this.transactionTypes
        if (transactionTypes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(transactionTypes.size)
            for (type in transactionTypes) {
                type.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(groupPaymentMethods.size)
        for (group in groupPaymentMethods) {
            group.writeToParcel(parcel, flags)
        }
        parcel.writeString(currencyCode)
        // A nullable Boolean takes two ints, the presence flag and then 1 or 0, so false is
        // written as 1, 0 and null as just 0.
        val showTexBoxPromotionCode = this.showTexBoxPromotionCode
        if (showTexBoxPromotionCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (showTexBoxPromotionCode) 1 else 0)
        }
        val lastPaymentMethod = this.lastPaymentMethod
        if (lastPaymentMethod == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            lastPaymentMethod.writeToParcel(parcel, flags)
        }
    }

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PreTransInfoResponse> =
            object : Parcelable.Creator<PreTransInfoResponse> {
                override fun createFromParcel(parcel: Parcel): PreTransInfoResponse {
                    return PreTransInfoResponse(parcel)
                }

                override fun newArray(size: Int): Array<PreTransInfoResponse?> {
                    return arrayOfNulls(size)
                }
            }
    }

}
