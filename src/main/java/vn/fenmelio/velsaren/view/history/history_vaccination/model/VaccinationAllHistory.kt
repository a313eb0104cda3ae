/*
 * Mutable holder for a list of Customers; the list reference can be reassigned after construction.
 */
package vn.fenmelio.velsaren.view.history.history_vaccination.model

data class VaccinationAllHistory(
    var customers: List<Customers>
) {
}
