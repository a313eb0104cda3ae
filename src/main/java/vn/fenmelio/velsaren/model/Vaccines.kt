/*
 * Describes one vaccine entry with its ids, its name per shot, optional clinic and medicine notes,
 * and its list of medicines.
 */
package vn.fenmelio.velsaren.model

import vn.fenmelio.velsaren.model.vaccine.Medicine

/**
 * Ids, isDose and medicines are var, so they can be reassigned after construction; the nullable
 * ids and notes default to null.
 */
data class Vaccines(
    var vaccineId: Int,
    val vaccineName: String,
    var vaccineDetailId: Int,
    var vaccinationBookDetailId: Int,
    val vaccinationBookDetailName: String,
    val namePerShots: String,
    val vaccineMedicineId: Int? = null,
    val clinicId: Int? = null,
    val clinicNameNote: String? = null,
    val vaccineMedicineNameNote: String? = null,
    var isDose: Boolean,
    var medicines: List<Medicine>
)
