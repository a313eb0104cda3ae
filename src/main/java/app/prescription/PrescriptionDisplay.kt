package app.prescription

import app.pharmacy.adapter.PrescriptionItem2

/**
 * One prescription as the order-medicine list shows it (patient, prescriber, the day it was
 * finished): a row of PrescriptionAdapter2, which reads its items as PrescriptionItem2.
 */
fun PrescriptionDisplay(customerName: String, collaboratorName: String, finishedDate: String) =
    PrescriptionItem2(customerName, collaboratorName, finishedDate, false)
