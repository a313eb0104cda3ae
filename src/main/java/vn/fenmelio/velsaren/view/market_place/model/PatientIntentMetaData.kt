/*
 * Carries toolbar and active flags, invId, and an idPatient that may be null.
 */
package vn.fenmelio.velsaren.view.market_place.model

data class PatientIntentMetaData(
    val displayToolBar: Boolean,
    val invId: Int,
    val idPatient: Int?,
    val isActive: Boolean
)
