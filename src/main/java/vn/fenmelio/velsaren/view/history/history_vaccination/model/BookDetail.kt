/*
 * Immutable record tying one book detail entry to a vaccine medicine id and note.
 */
package vn.fenmelio.velsaren.view.history.history_vaccination.model

data class BookDetail(
    val vaccinationBookDetailId: Int,
    val vaccineMedicineId: Int,
    val vaccineMedicineNameNote: String
)
