/*
 * Holds one package record: integer price, base price, duration, rating and usage counts, most
 * paired with a nullable display string, plus product identifiers, supplier data and the package's
 * list of Property entries.
 */
package vn.fenmelio.velsaren.view.market_place.model

data class PackageOfClinicByIdResponse(
    val basePrice: Int,
    val duration: Int,
    val durationDisplay: String?,
    val mkProductCode: String?,
    val mkProductId: Int,
    val mkProductName: String?,
    val numberRating: Int,
    val numberRatingDisplay: String?,
    val numberUsed: Int,
    val numberUsedDisplay: String?,
    val price: Int,
    val productDescription: String?,
    val productImage: String,
    val properties: List<Property>,
    val supplierName: String?,
    val supplierUserMappingId: Int,
    val targetObjectDescription: String?
)
