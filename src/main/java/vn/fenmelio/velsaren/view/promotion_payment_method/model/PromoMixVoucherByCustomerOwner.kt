/*
 * Holds one promotion voucher entry read from JSON by Gson, with keys set by @SerializedName, and
 * lets it be passed between Android components as a Parcelable. writeToParcel writes the fields in
 * constructor order, and CREATOR.createFromParcel reads them back in that same order. The two
 * lists must stay aligned whenever a field is added, removed or reordered. The mutable isSelected
 * flag is the only value that can change after construction, and it is carried across the parcel.
 */
package vn.fenmelio.velsaren.view.promotion_payment_method.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * The String? fields are read back without a non-null assertion; every other String must be
 * non-null when written, or reading it back fails.
 */
data class PromoMixVoucherByCustomerOwner(

        @SerializedName("promoMixId")
        val promoMixId: Int,

        @SerializedName("bannerMediaURL")
        val bannerMediaURL: String,

        @SerializedName("thumbnailMediaURL")
        val thumbnailMediaURL: String,

        @SerializedName("voucherCode")
        val voucherCode: String,

        @SerializedName("code")
        val code: String,

        @SerializedName("promoMixName")
        val promoMixName: String?,

        @SerializedName("promoMixNameUnsign")
        val promoMixNameUnsign: String,

        @SerializedName("fromEffectiveDate")
        val fromEffectiveDate: String?,

        @SerializedName("toEffectiveDate")
        val toEffectiveDate: String?,

        @SerializedName("showExpiredAfterDays")
        val showExpiredAfterDays: String?,

        @SerializedName("actionEnum")
        val actionEnum: Int,

        @SerializedName("actionEnumCode")
        val actionEnumCode: ActionEnum,

        @SerializedName("actionEnumName")
        val actionEnumName: String,

        @SerializedName("timeExpiredDisplay")
        val timeExpiredDisplay: String?,

        @SerializedName("promoMixConfigCode")
        val promoMixConfigCode: String,

        @SerializedName("objectName")
        val objectName: String?,

        @SerializedName("totalRows")
        val totalRows: Int,

        @SerializedName("unqualifiedMessage")
        val unqualifiedMessage:String?,

        @SerializedName("isSelected")
         var isSelected:Boolean = false
): Parcelable{
        // Returns 0 because no field holds a file descriptor.
        override fun describeContents(): Int = 0
        // Each value is written by position with no tags, so only a reader that reads the same
        // types in the same sequence can rebuild the object.
        override fun writeToParcel(out: Parcel, flags: Int) {
                out.apply {
                        writeInt(promoMixId)
                        writeString(bannerMediaURL)
                        writeString(thumbnailMediaURL)
                        writeString(voucherCode)
                        writeString(code)
                        writeString(promoMixName)
                        writeString(promoMixNameUnsign)
                        writeString(fromEffectiveDate)
                        writeString(toEffectiveDate)
                        writeString(showExpiredAfterDays)
                        writeInt(actionEnum)
                        // Stores the enum by its name rather than its ordinal; on reading,
                        // ActionEnum.valueOf throws IllegalArgumentException if that name is not a
                        // constant of ActionEnum.
                        writeString(actionEnumCode.name)
                        writeString(actionEnumName)
                        writeString(timeExpiredDisplay)
                        writeString(promoMixConfigCode)
                        writeString(objectName)
                        writeInt(totalRows)
                        writeString(unqualifiedMessage)
                        // true is stored as 1 and false as 0, and the reader treats any non-zero
                        // int as true.
                        writeInt(if (isSelected) 1 else 0)
                }
        }

        // Naming the companion CREATOR gives the class a static CREATOR field, which is where
        // Android's Parcelable machinery looks for the factory.
        companion object CREATOR : Parcelable.Creator<PromoMixVoucherByCustomerOwner> {
                override fun createFromParcel(parcel: Parcel): PromoMixVoucherByCustomerOwner {
                        // Arguments follow writeToParcel exactly. Each !! read throws
                        // NullPointerException if null was stored in that slot, and any change in
                        // order shifts every later value into the wrong field.
                        return PromoMixVoucherByCustomerOwner(
                                parcel.readInt(),
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readString(),
                                parcel.readString()!!,
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readInt(),
                                ActionEnum.valueOf(parcel.readString()!!),
                                parcel.readString()!!,
                                parcel.readString(),
                                parcel.readString()!!,
                                parcel.readString(),
                                parcel.readInt(),
                                parcel.readString(),
                                parcel.readInt() != 0
                        )
                }

                /**
                 * Returns an array of the given size with every slot null, for the caller to fill.
                 */
                override fun newArray(size: Int): Array<PromoMixVoucherByCustomerOwner?> {
                        return arrayOfNulls(size)
                }
        }
}
