/*
 * Holds one promo mix record that Gson fills from the JSON keys named in each @SerializedName, and
 * lets Android pass it between components as a Parcelable. A Parcel stores values by position, not
 * by name. writeToParcel and Creator.createFromParcel must therefore handle the same fields in the
 * same constructor order. If one side is changed alone, values shift into the wrong properties or
 * the read fails.
 */
package vn.fenmelio.velsaren.view.promotion_payment_method.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PromoMixObj(
    @SerializedName("title")
    val title: String,

    @SerializedName("promoMixId")
    val promoMixId: Int,

    @SerializedName("thumbnailMediaURL")
    val thumbnailMediaURL: String,

    @SerializedName("bannerMediaURL")
    val bannerMediaURL: String,

    @SerializedName("voucherCode")
    val voucherCode: String,

    @SerializedName("code")
    val code: String,

    @SerializedName("promoMixName")
    val promoMixName: String,

    @SerializedName("promoMixNameUnsign")
    val promoMixNameUnsign: String,

    @SerializedName("fromEffectiveDate")
    val fromEffectiveDate: String?,

    @SerializedName("toEffectiveDate")
    val toEffectiveDate: String?,

    @SerializedName("showExpiredAfterDays")
    val showExpiredAfterDays: String,

    @SerializedName("actionEnum")
    val actionEnum: Int,

    @SerializedName("actionEnumCode")
    val actionEnumCode: ActionEnum,

    @SerializedName("actionEnumName")
    val actionEnumName: String,

    @SerializedName("timeExpiredDisplay")
    val timeExpiredDisplay: String,

    @SerializedName("description")
    val description: String,

    @SerializedName("promoMixConfigCode")
    val promoMixConfigCode: String,

    @SerializedName("objectName")
    val objectName: String,
) : Parcelable {

    /**
     * Writes the fields in constructor order. actionEnumCode is stored as its constant name, and
     * the read side rebuilds it with ActionEnum.valueOf, which throws IllegalArgumentException for
     * a name that matches no constant.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeInt(promoMixId)
        out.writeString(thumbnailMediaURL)
        out.writeString(bannerMediaURL)
        out.writeString(voucherCode)
        out.writeString(code)
        out.writeString(promoMixName)
        out.writeString(promoMixNameUnsign)
        // The two effective dates are the only nullable fields; writeString accepts null for them.
        out.writeString(fromEffectiveDate)
        out.writeString(toEffectiveDate)
        out.writeString(showExpiredAfterDays)
        out.writeInt(actionEnum)
        out.writeString(actionEnumCode.name)
        out.writeString(actionEnumName)
        out.writeString(timeExpiredDisplay)
        out.writeString(description)
        out.writeString(promoMixConfigCode)
        out.writeString(objectName)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PromoMixObj> {
        /**
         * Reads back in the exact write order. Each !! throws NullPointerException if the parcel
         * holds null at that position; only the two effective dates are read without it.
         */
        override fun createFromParcel(parcel: Parcel): PromoMixObj {
            return PromoMixObj(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt(),
                ActionEnum.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        /**
         * The array starts as all nulls, and the framework fills the slots with objects from
         * createFromParcel.
         */
        override fun newArray(size: Int): Array<PromoMixObj?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PromoMixObj> = Creator()
    }
}
