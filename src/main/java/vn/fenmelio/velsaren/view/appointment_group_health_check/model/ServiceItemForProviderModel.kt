/*
 * Flattens a service entry into an Android Parcel and rebuilds it, so it can pass between
 * components such as through Intent extras or saved state. writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order. Each nullable field is
 * preceded by an int flag, 0 for null and 1 for present. Lists are written as a count followed by
 * their elements. Clinics are delegated to ClinicItemForProviderModel's own parcel methods.
 */
package vn.fenmelio.velsaren.view.appointment_group_health_check.model

import android.os.Parcel
import android.os.Parcelable

data class ServiceItemForProviderModel(
    val serviceId: Int,
    val serviceCode: String,
    val serviceName: String,
    val salePrice: Double?,
    val salePriceDisplay: String?,
    val salePriceRange: List<Int>?,
    val salePriceRangeDisplay: String?,
    val isPaymentByCompany: Boolean?,
    val servicePriceType: String?,
    val servicePriceTypeCode: ServicePriceType?,
    val hasExaminationService: Boolean?,
    val clinics: ArrayList<ClinicItemForProviderModel>?
) : Parcelable  {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ServiceItemForProviderModel> = Creator()
    }

    class Creator : Parcelable.Creator<ServiceItemForProviderModel> {
        /**
         * Reads fields in the exact order writeToParcel wrote them; the !! on serviceCode and
         * serviceName throws if the parcel holds null there.
         */
        override fun createFromParcel(parcel: Parcel) = ServiceItemForProviderModel(
            serviceId = parcel.readInt(),
            serviceCode = parcel.readString()!!,
            serviceName = parcel.readString()!!,
            salePrice = if (parcel.readInt() == 0) null else parcel.readDouble(),
            salePriceDisplay = parcel.readString(),
            salePriceRange = if (parcel.readInt() == 0) null else ArrayList<Int>().apply { repeat(parcel.readInt()) {
                this.add(parcel.readInt())
            } },
            salePriceRangeDisplay = parcel.readString(),
            isPaymentByCompany = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            servicePriceType = parcel.readString(),
            servicePriceTypeCode = if (parcel.readInt() == 0) null else ServicePriceType.valueOf(parcel.readString()!!),
            hasExaminationService = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            clinics = if (parcel.readInt() == 0) null else ArrayList<ClinicItemForProviderModel>().apply { repeat(parcel.readInt()) {
                this.add(
                    ClinicItemForProviderModel.CREATOR.createFromParcel(
                        parcel
                    )
                )
            } }
        )

        override fun newArray(size: Int) = arrayOfNulls<ServiceItemForProviderModel>(size)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(serviceId)
        out.writeString(serviceCode)
        out.writeString(serviceName)
        if (salePrice == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(salePrice)
        }
        out.writeString(salePriceDisplay)
        if (salePriceRange == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(salePriceRange.size)
            // The count on the line above tells the reader how many ints to consume.
            salePriceRange.forEach { out.writeInt(it) }
        }
        out.writeString(salePriceRangeDisplay)
        if (isPaymentByCompany == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isPaymentByCompany) 1 else 0)
        }
        out.writeString(servicePriceType)
        if (servicePriceTypeCode == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(servicePriceTypeCode.name)
        }
        if (hasExaminationService == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if(hasExaminationService) 1 else 0)
        }
        if (clinics == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(clinics.size)
            clinics.forEach {
                // Passes the same flags down so each clinic writes itself inline in this parcel.
                it.writeToParcel(out, flags)
            }
        }
    }
}
