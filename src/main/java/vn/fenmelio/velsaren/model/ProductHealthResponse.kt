/*
 * Immutable product value whose five fields are all non-null, unlike the String fields of
 * ProductForHealthResponse.
 */
package vn.fenmelio.velsaren.model

data class ProductHealthResponse(
    val id: Int,
    val mediaURL: String,
    val price: Int,
    val priceDisplay: String,
    val productName: String
)
