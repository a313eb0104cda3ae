/*
 * Pairs a required symptom type id with two nullable names.
 */
package vn.fenmelio.velsaren.view.market_place_v2.model

data class ShortSymptomType(
        val symptomTypeId: Int,
        val symptomTypeName: String?,
        val symptomTypeNameUnsign: String?
)
