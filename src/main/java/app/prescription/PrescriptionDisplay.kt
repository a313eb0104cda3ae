package app.prescription

/** One prescription as the order-medicine list shows it: patient, prescriber and the day it was finished. */
data class PrescriptionDisplay(
    val customerName: String,
    val collaboratorName: String,
    val finishedDate: String
)
