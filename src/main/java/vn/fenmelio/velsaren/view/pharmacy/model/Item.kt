/*
 * Groups OrderRequestStatus entries under one date string; both fields may be null.
 */
package vn.fenmelio.velsaren.view.pharmacy.model

data class Item(
    val date: String?,
    val items: ArrayList<OrderRequestStatus>?
)
