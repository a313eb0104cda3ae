/*
 * Holds one product's data as an immutable value, keeping numeric prices beside ready-made price
 * text and linking lists of DistrictProvince and ShortSymptomType entries.
 */
package vn.fenmelio.velsaren.view.market_place_v2.model

/**
 * Every field is nullable and defaults to null, so any subset can be set and readers must handle
 * null everywhere.
 */
data class MkProduct(
    val basePrice: Int? = null,
    val districtProvinces: List<DistrictProvince>? = null,
    val id: Int? = null,
    val maxPrice: Int? = null,
    val minPrice: Int? = null,
    val minPriceDisplay: String? = null,
    val price: Int? = null,
    val productCode: String? = null,
    val productDescription: String? = null,
    val productId: Int? = null,
    val productImage: String? = null,
    val productName: String? = null,
    val productNameUnsign: String? = null,
    val rangePrice: String? = null,
    val shortSymptomTypes: List<ShortSymptomType>? = null,
    val supplierUserMappingId: Int? = null,
    val targetObjectDescription: String? = null,
    val totalOrder: Int? = null
)
