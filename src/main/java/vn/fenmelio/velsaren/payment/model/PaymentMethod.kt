/*
 * Models one payment option, filled by Gson from the JSON keys named in @SerializedName. Its
 * helpers derive display state from its own fields; paymeStatus also reads the stored account
 * status through UserPreferences. It implements Parcelable by hand so it can travel in Android
 * Bundles and Intents. writeToParcel and CREATOR.createFromParcel must stay in lockstep: each
 * field is written and read in constructor order, and Wallet, EmptyObject items and
 * PaymentOptionToken go through their own parcel code, so adding or reordering a field means
 * changing both sides.
 */
package vn.fenmelio.velsaren.payment.model

import android.os.Parcel
import android.os.Parcelable
import app.analytics.PayAnalyticsManager
import app.event.UserPreferences
import app.kyc.KycStatus
import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import kotlinx.parcelize.parcelableCreator

data class PaymentMethod(
    @SerializedName("code")
    val code: String?,
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String?,
    @SerializedName("transactionPaymentMethod")
    val transactionPaymentMethod: String?,
    @SerializedName("wallet")
    var wallet: Wallet?,
    @SerializedName("shippingFee")
    val shippingFee: Double?,
    @SerializedName("shippingFeeDisplay")
    val shippingFeeDisplay: String?,
    @SerializedName("isDisable")
    val isDisable: Boolean,
    @SerializedName("isSelected")
    var isSelected: Boolean = false,
    @SerializedName("gatewaySourceType")
    val gatewaySourceType: String?,
    @SerializedName("parentCode")
    val parentCode: String,
    @SerializedName("note")
    val note: String?,
    @SerializedName("logoUrl")
    val logoUrl: String?,

    @SerializedName("orderNeedPayments")
    val orderNeedPayments: List<EmptyObject>,

    @SerializedName("optionToken")
    val optionToken: PaymentOptionToken?
) : Parcelable {

    /**
     * Both the code and the parent code must match, case-sensitively, so a PAYME code under any
     * other parent is not this wallet.
     */
    val isPaymeWallet: Boolean
        get() = (code == "PAYME") && (parentCode == "Payme")

    val isVelsaRen: Boolean
        get() = code == "VelsaRen"

    /**
     * True when orderNeedPayments has at least one entry; an empty list makes getOrNull(0) return
     * null, so the result is false.
     */
    fun hasDeptToPay(): Boolean {
        val item: EmptyObject? = orderNeedPayments.getOrNull(0)
        return item != null
    }

    /**
     * The note is the default status. A disabled method returns its note, or the literal isDisable
     * when the note is empty. Otherwise a stored account status of NOT_ACTIVATED or NOT_KYC
     * replaces the note with a fixed key, and any other status, or none, leaves the note.
     */
    fun paymeStatus(): String {
        var status = note.orEmpty()
        if (isDisable) {
            if (status.isEmpty()) status = "isDisable"
            return status
        }
        val userPreferences: UserPreferences = PayAnalyticsManager.getAppSettings()
        val payAccountStatus: String = UserPreferences.getPaymeAccountStatus()

        if (payAccountStatus.isNotEmpty()) {
            // The stored string must equal a KycStatus constant name exactly, or valueOf throws
            // IllegalArgumentException.
            val accountStatus = KycStatus.valueOf(payAccountStatus)
            when (accountStatus) {
                KycStatus.NOT_ACTIVATED -> status =
                    "payme_not_activated"
                KycStatus.NOT_KYC -> status =
                    "payme_not_kyc"
                else -> {}
            }
        }
        return status
    }

    /**
     * Joins total and symbol with no separator, e.g. 100.000 and đ give 100.000đ; a null part is
     * dropped and a null wallet gives an empty string.
     */
    fun displayBalance(): String {
        return wallet?.let {
            "${it.totalDisplay.orEmpty()}${it.currencySymbol.orEmpty()}"
        }.orEmpty()
    }

    fun hasOptionToken(): Boolean {
        return optionToken != null
    }

    val isSavingForLater: Boolean
        get() {
            return optionToken?.isSaveToken ?: false
        }

    // Nullable objects are written behind a 0/1 presence flag, the list behind its size.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(code)
        out.writeInt(id)
        out.writeString(name)
        out.writeString(transactionPaymentMethod)
        // wallet is a var, so it is copied into a local val to let the null check smart-cast it.
        val wallet = this.wallet
        if (wallet == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            wallet.writeToParcel(out, flags)
        }
        if (shippingFee == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(shippingFee)
        }
        out.writeString(shippingFeeDisplay)
        out.writeInt(if (isDisable) 1 else 0)
        out.writeInt(if (isSelected) 1 else 0)
        out.writeString(gatewaySourceType)
        out.writeString(parentCode)
        out.writeString(note)
        out.writeString(logoUrl)
        out.writeInt(orderNeedPayments.size)
        for (item in orderNeedPayments) {
            item.writeToParcel(out, flags)
        }
        if (optionToken == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            optionToken.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentMethod> {
            override fun createFromParcel(parcel: Parcel): PaymentMethod {
                // Arguments are read positionally in constructor order, exactly as writeToParcel
                // wrote them; parentCode came from a non-null field, hence the !!.
                return PaymentMethod(
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcelableCreator<Wallet>().createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt().let { size ->
                        ArrayList<EmptyObject>(size).apply {
                            // The count written before the items sizes the list up front, then
                            // each item is read in turn.
                            repeat(size) { add(EmptyObject.CREATOR.createFromParcel(parcel)) }
                        }
                    },
                    if (parcel.readInt() == 0) null else PaymentOptionToken.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<PaymentMethod?> {
                return arrayOfNulls(size)
            }
        }
    }
}
