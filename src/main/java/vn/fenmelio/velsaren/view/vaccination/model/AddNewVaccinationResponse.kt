/*
 * Holds one integer, vaccinationBookId, and can be changed after construction.
 */
package vn.fenmelio.velsaren.view.vaccination.model

data class AddNewVaccinationResponse(
    var vaccinationBookId: Int
)
