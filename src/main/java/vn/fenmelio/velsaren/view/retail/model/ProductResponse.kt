/*
 * Pairs a separate total count with a list of Product items.
 */
package vn.fenmelio.velsaren.view.retail.model

data class ProductResponse(
    val total:Int,
    val items:ArrayList<Product>
)
