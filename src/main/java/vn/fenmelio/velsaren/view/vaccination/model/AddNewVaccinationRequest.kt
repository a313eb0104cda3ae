/*
 * Pairs a customer id with a list of ItemsRequest entries.
 */
package vn.fenmelio.velsaren.view.vaccination.model

data class AddNewVaccinationRequest(
    var customerId: Int,
    var items: List<ItemsRequest>
)
