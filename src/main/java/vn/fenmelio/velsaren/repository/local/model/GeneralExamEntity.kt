/*
 * Keeps a general exam's ids, year and abcIndex as typed fields, and reads conclude, doctor,
 * location and mcDate from the JSONObject by key on request.
 */
package vn.fenmelio.velsaren.repository.local.model

import json.JsonExtractor
import org.json.JSONObject

data class GeneralExamEntity(
	val id: Int,
	val year: Int,
	val patientId: Int,
	val abcIndex: Int,
	val jsonData: JSONObject
) {
	fun conclude(): String? = JsonExtractor.optString("conclude", jsonData)

	fun doctor(): String? = JsonExtractor.optString("doctor", jsonData)

	fun location(): String? = JsonExtractor.optString("location", jsonData)

	fun mcDate(): String? = JsonExtractor.optString("mcDate", jsonData)
}
