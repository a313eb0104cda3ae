/*
 * Immutable record of a single treatment entry with its doctor, location, date and type fields,
 * all declared non-null.
 */
package vn.fenmelio.velsaren.model

data class Detail(
    val content: String,
    val doctor: String,
    val id: Int,
    val location: String,
    val mcTypeCode: String,
    val mcTypeDisplayName: String,
    val mcTypeId: Int,
    val mcTypeName: String,
    val medicalDomain: String,
    val suggestion: String,
    val treatmentDate: String
)
