package vn.fenmelio.velsaren.view.pharmacy.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A medicine line of a pharmacy order: the quantity ordered (editable) and the prescribed one. */
@Parcelize
data class Medicine(
    val medicineId: Int,
    val medicineDisplay: String?,
    var quantity: Double,
    val price: Double,
    val quantityUnitDisplay: String?,
    val prescriptionDetail: PrescriptionDetail?
) : Parcelable
