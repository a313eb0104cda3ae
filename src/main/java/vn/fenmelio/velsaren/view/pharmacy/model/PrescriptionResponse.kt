package vn.fenmelio.velsaren.view.pharmacy.model

/** Prescription detail of an order: its medicines and the doctor's note. */
data class PrescriptionResponse(
    val details: List<Prescription>?,
    val note: String?
)
