/*
 * Carries one marketplace product's prices, names, media, symptom and region lists and order
 * counts; the nullable text fields may be absent.
 */
package vn.fenmelio.velsaren.view.market_place.model

/**
 * Equality, hashing and copy use all eighteen constructor properties, including both id and
 * productId.
 */
data class MkProduct(
    val basePrice: Int,
    val districtProvinces: List<DistrictProvince>,
    val id: Int,
    val mediaURL: String?,
    val productName: String?,
    val productNameUnsign: String?,
    val price: Int,
    val productImage: String?,
    val shortSymptomTypes: List<ShortSymptomType>,
    val supplierUserMappingId: Int,
    val totalOrdered: Int,
    val productId: Int,
    val productCode: String,
    val numberUsed: Int,
    val minPrice: Int,
    val maxPrice: Int,
    val rangePrice: String?,
    val totalOrder: String?
)
