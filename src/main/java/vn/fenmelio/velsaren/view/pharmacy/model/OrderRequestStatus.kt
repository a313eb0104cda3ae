/*
 * Holds one status entry of an order request, every field nullable.
 */
package vn.fenmelio.velsaren.view.pharmacy.model

data class OrderRequestStatus (
    val createdDate: String?,
    val date: String?,
    val id: Int?,
    val status: String?,
    val statusDisplay: String?,
    val time: String?
)
