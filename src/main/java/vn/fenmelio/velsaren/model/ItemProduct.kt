/*
 * Data holder pairing a product id with its quantity.
 */
package vn.fenmelio.velsaren.model

data class ItemProduct(
    val id: Int,
    val quantity: Int
)
