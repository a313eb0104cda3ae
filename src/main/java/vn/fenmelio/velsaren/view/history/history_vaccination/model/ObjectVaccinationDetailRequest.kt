/*
 * Immutable request model that pairs a customer, clinic, dose flags and a BookDetail for one
 * vaccination record.
 */
package vn.fenmelio.velsaren.view.history.history_vaccination.model

data class ObjectVaccinationDetailRequest(
    val customerId: String,
    val actualDate: String,
    val isDose: Boolean,
    val clinicId: Int,
    val clinicNameNote: String,
    val isGenerateNextVaccine: Boolean,
    val bookDetail: BookDetail
) {

}
