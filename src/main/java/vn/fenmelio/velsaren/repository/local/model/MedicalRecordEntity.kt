/*
 * Represents a medical record whose id, typeCode, patientId, year and abcIndex are typed fields.
 * Every other attribute is read from jsonMetadata by key through JsonExtractor on each call. Text
 * values come back nullable. Of the two integer reads, only mcTypeId has a default.
 */
package vn.fenmelio.velsaren.repository.local.model

import json.JsonExtractor
import org.json.JSONObject

data class MedicalRecordEntity(
	val id: Int,
	val typeCode: String,
	val patientId: Int,
	val year: Int,
	val abcIndex: Int,
	val jsonMetadata: JSONObject
) {

	fun content(): String? = JsonExtractor.optString("content", jsonMetadata)

	fun doctor(): String? = JsonExtractor.optString("doctor", jsonMetadata)

	fun healthType(): String? = JsonExtractor.optString("healthType", jsonMetadata)

	fun location(): String? = JsonExtractor.optString("location", jsonMetadata)

	fun mcTypeCode(): String? = JsonExtractor.optString("mcTypeCode", jsonMetadata)

	fun mcTypeDisplayName(): String? = JsonExtractor.optString("mcTypeDisplayName", jsonMetadata)

	/**
	 * When optInteger gives null, this returns 0, so an absent id looks the same as a stored 0.
	 */
	fun mcTypeId(): Int {
		return JsonExtractor.optInteger("mcTypeId", jsonMetadata) ?: 0
	}

	fun mcTypeName(): String? = JsonExtractor.optString("mcTypeName", jsonMetadata)

	fun medicalDomain(): String? = JsonExtractor.optString("medicalDomain", jsonMetadata)

	fun resultDisplay(): String? = JsonExtractor.optString("resultDisplay", jsonMetadata)

	/**
	 * Unlike mcTypeId, this stays nullable, so callers must handle a missing status themselves.
	 */
	fun status(): Int? = JsonExtractor.optInteger("status", jsonMetadata)

	fun statusDisplay(): String? = JsonExtractor.optString("statusDisplay", jsonMetadata)

	fun suggestion(): String? = JsonExtractor.optString("suggestion", jsonMetadata)

	fun treatmentDate(): String? = JsonExtractor.optString("treatmentDate", jsonMetadata)

	fun treatmentDateDisplay(): String? = JsonExtractor.optString("treatmentDateDisplay", jsonMetadata)
}
