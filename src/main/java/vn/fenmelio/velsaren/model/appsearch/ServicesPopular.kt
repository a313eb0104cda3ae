/*
 * Immutable pairing of a product id with its name.
 */
package vn.fenmelio.velsaren.model.appsearch

data class ServicesPopular(
    val mkProductId: Int,
    val mkProductName: String
)
