/*
 * One order line with product id, quantity and unit code, each defaulting to null.
 */
package vn.fenmelio.velsaren.view.pharmacy.model

data class Detail(
    val productId: Int? = null,
    val quantity: Int? = null,
    val unitCode: String? = null
)
