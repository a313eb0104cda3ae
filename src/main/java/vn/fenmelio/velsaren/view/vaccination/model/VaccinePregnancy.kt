/*
 * Both fields are nullable and default to null, so VaccinePregnancy() leaves both unset.
 */
package vn.fenmelio.velsaren.view.vaccination.model

data class VaccinePregnancy(
    val requestCustomerId: Int? = null,
    val symptomDate: String? = null
)
