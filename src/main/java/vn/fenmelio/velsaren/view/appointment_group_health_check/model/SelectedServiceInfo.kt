/*
 * Carries one selectable service with its price, payment and clinic details as a Parcelable, so it
 * can be passed through an Android Parcel. writeToParcel writes the fields in a fixed order, and
 * CREATOR rebuilds an instance by reading them back in that same order, so the two must change
 * together. Each nullable non-string field is preceded by an int flag: 0 means null and nothing
 * follows, and 1 means the value follows.
 */
package vn.fenmelio.velsaren.view.appointment_group_health_check.model

import android.os.Parcel
import android.os.Parcelable

/**
 * isSelected is the only mutable field and defaults to false.
 */
data class SelectedServiceInfo(
    val serviceId: Int,
    val serviceCode: String,
    val serviceName: String,
    val salePrice: Double?,
    val salePriceDisplay : String?,
    val salePriceRange: List<Int>?,
    val salePriceRangeDisplay: String?,
    val isPaymentByCompany: Boolean?,
    val servicePriceType: String?,
    val servicePriceTypeCode: ServicePriceType?,
    val hasExaminationService: Boolean?,
    val clinic: ClinicItemForProviderModel?,
    var isSelected: Boolean = false
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(serviceId)
        parcel.writeString(serviceCode)
        parcel.writeString(serviceName)
        if (salePrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(salePrice)
        }
        parcel.writeString(salePriceDisplay)
        // A list such as [100, 200] is written as 1, 2, 100, 200 (flag, size, items), while null
        // writes a single 0.
        if (salePriceRange == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(salePriceRange.size)
            salePriceRange.forEach {
                parcel.writeInt(it)
            }
        }
        parcel.writeString(salePriceRangeDisplay)
        // Nullable booleans become two ints, so null, false and true are written as 0, then 1 0,
        // then 1 1.
        if (isPaymentByCompany == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isPaymentByCompany) 1 else 0)
        }
        parcel.writeString(servicePriceType)
        if (servicePriceTypeCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The enum is stored by its constant name, and reading uses valueOf, which throws
            // IllegalArgumentException for a name that is not a ServicePriceType constant.
            parcel.writeString(servicePriceTypeCode.name)
        }
        if (hasExaminationService == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (hasExaminationService) 1 else 0)
        }
        if (clinic == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The clinic's own fields are written inline into this parcel, and its CREATOR reads
            // them back from the same position.
            clinic.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SelectedServiceInfo> {
        override fun createFromParcel(parcel: Parcel): SelectedServiceInfo {
            return SelectedServiceInfo(
                serviceId = parcel.readInt(),
                serviceCode = parcel.readString()!!,
                serviceName = parcel.readString()!!,
                salePrice = if (parcel.readInt() == 0) null else parcel.readDouble(),
                salePriceDisplay = parcel.readString(),
                salePriceRange = if(parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    mutableListOf<Int>().apply {
                        repeat(size){
                            add(parcel.readInt())
                        }
                    }},
                salePriceRangeDisplay = parcel.readString(),
                isPaymentByCompany =  if(parcel.readInt() == 0) null else parcel.readInt() != 0,
                servicePriceType = parcel.readString(),
                servicePriceTypeCode = if(parcel.readInt() == 0) null else ServicePriceType.valueOf(parcel.readString()!!),
                hasExaminationService =  if(parcel.readInt() == 0) null else parcel.readInt() != 0,
                clinic = if (parcel.readInt() == 0) null else ClinicItemForProviderModel.CREATOR.createFromParcel(parcel),
                isSelected = parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<SelectedServiceInfo?> {
            return arrayOfNulls(size)
        }
    }
}
