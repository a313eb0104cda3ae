/*
 * Symptom type record with a required integer id and two nullable name fields.
 */
package vn.fenmelio.velsaren.view.market_place.model

data class ShortSymptomType(
    val symptomTypeId: Int,
    val symptomTypeName: String?,
    val symptomTypeNameUnsign: String?
)
