/*
 * MarketplaceDetail holds the detail of one marketplace product and can be passed between Android
 * components as a Parcelable. writeToParcel flattens every field into a Parcel, and the nested
 * Creator rebuilds the object by reading the same fields back in the same order, so the two lists
 * must change together. mappingDisplayList turns the product's properties into display rows for
 * the UI.
 */
package vn.fenmelio.velsaren.model.marketplace

import android.os.Parcel
import android.os.Parcelable

data class MarketplaceDetail(
	val mkProductId: Int,
	val mkProductCode: String?,
	val mkProductName: String,
	val productImage: String?,
	val supplierName: String?,
	val mkProductTypeCode: MKProductTypeEnum,
	val supplierUserMappingId: Int,
	val totalOrder: Double,
	val isTrial: Boolean,
	val totalOrderDisplay: String?,
	val numberRating: Double,
	val numberRatingDisplay: String?,
	val productDescription: String?,
	val targetObjectDescription: String?,
	val duration: Long,
	val durationDisplay: String?,
	val useGuidePath: String?,
	val properties: List<PropertiesDisplayMarketPlace>,
	val minPrice: Double,
	val maxPrice: Double,
	val rangePrice: String?,
	val mkUnitId: Int,
	val mkUnitCode: String?,
	val qty: Int,
	val mkUnitDurationType: String?,
	val mkUnitDurationValue: Int,
	val mkUnitDurationDisplay: String?,
	val supplierCode: String?,
) : Parcelable {

    /**
     * Builds one display row per property, or an empty list when there are none. A null code or
     * name becomes an empty string, and a null isDefault leaves the row unselected. The info icon
     * appears only when the product type is HealthCareService. For example, a property priced 0.0
     * shows its description, while one priced 50.0 shows its priceDisplay.
     */
    fun mappingDisplayList(): List<PropertiesMarketPlaceDisplay> = if (properties.isNotEmpty()) {
        properties.map {
            PropertiesMarketPlaceDisplay(
                mkPropertyCode = it.mkPropertyCode ?: "",
                propertyName = it.propertyName ?: "",
                // A free property shows its description instead of a price
                priceDisplay = if (it.price == 0.0) it.description else it.priceDisplay,
                displayIconInfo = mkProductTypeCode == MKProductTypeEnum.HealthCareService,
                selected = it.isDefault ?: false
            )
        }
    } else {
        emptyList()
    }

    /**
     * Reads each field in exactly the order writeToParcel writes it. Moving a read on either side
     * shifts every later value into the wrong field.
     */
    class Creator : Parcelable.Creator<MarketplaceDetail> {
        override fun createFromParcel(parcel: Parcel): MarketplaceDetail {
            return MarketplaceDetail(
                mkProductId = parcel.readInt(),
                mkProductCode = parcel.readString(),
                mkProductName = parcel.readString()!!,
                productImage = parcel.readString(),
                supplierName = parcel.readString(),
                mkProductTypeCode = MKProductTypeEnum.valueOf(parcel.readString()!!),
                supplierUserMappingId = parcel.readInt(),
                totalOrder = parcel.readDouble(),
                isTrial = parcel.readInt() != 0,
                totalOrderDisplay = parcel.readString(),
                numberRating = parcel.readDouble(),
                numberRatingDisplay = parcel.readString(),
                productDescription = parcel.readString(),
                targetObjectDescription = parcel.readString(),
                duration = parcel.readLong(),
                durationDisplay = parcel.readString(),
                useGuidePath = parcel.readString(),
                // Count-prefixed list of parcelled properties
                properties = parcel.readInt().let { size ->
                    ArrayList<PropertiesDisplayMarketPlace>(size).apply {
                        // Each element reads its own fields from the shared parcel. The count
                        // written just before the list must therefore match the number of elements
                        // that follow.
                        repeat(size) { add(PropertiesDisplayMarketPlace.CREATOR.createFromParcel(parcel)) }
                    }
                },
                minPrice = parcel.readDouble(),
                maxPrice = parcel.readDouble(),
                rangePrice = parcel.readString(),
                mkUnitId = parcel.readInt(),
                mkUnitCode = parcel.readString(),
                qty = parcel.readInt(),
                mkUnitDurationType = parcel.readString(),
                mkUnitDurationValue = parcel.readInt(),
                mkUnitDurationDisplay = parcel.readString(),
                supplierCode = parcel.readString()
            )
        }

        /**
         * Returns an array of nulls of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<MarketplaceDetail?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MarketplaceDetail> = Creator()
    }

    /**
     * Returns 0 because no field holds a special object such as a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeInt(mkProductId)
            writeString(mkProductCode)
            writeString(mkProductName)
            writeString(productImage)
            writeString(supplierName)
            // The enum is stored by its constant name. On read, valueOf throws
            // IllegalArgumentException if no constant has that name.
            writeString(mkProductTypeCode.name)
            writeInt(supplierUserMappingId)
            writeDouble(totalOrder)
            // The boolean is stored as 1 or 0. The reader treats any nonzero value as true.
            writeInt(if (isTrial) 1 else 0)
            writeString(totalOrderDisplay)
            writeDouble(numberRating)
            writeString(numberRatingDisplay)
            writeString(productDescription)
            writeString(targetObjectDescription)
            writeLong(duration)
            writeString(durationDisplay)
            writeString(useGuidePath)
            // The size is written first so the reader knows how many properties to rebuild. An
            // empty list writes 0 and then no elements.
            writeInt(properties.size)
            properties.forEach { it.writeToParcel(out, flags) }
            writeDouble(minPrice)
            writeDouble(maxPrice)
            writeString(rangePrice)
            writeInt(mkUnitId)
            writeString(mkUnitCode)
            writeInt(qty)
            writeString(mkUnitDurationType)
            writeInt(mkUnitDurationValue)
            writeString(mkUnitDurationDisplay)
            writeString(supplierCode)
        }
    }
}
