/*
 * Wraps one exam as a numeric id plus a JSONObject. Text fields are read by key through
 * JsonExtractor. The details, prescriptions and summaries arrays become model lists, parsed with a
 * Gson instance the caller passes in. All three list methods fetch the array, return an empty list
 * when it is missing, then parse each element string into its model class in array order. Nothing
 * is cached, so every call parses the JSON again.
 */
package vn.fenmelio.velsaren.repository.local.model

import json.JsonExtractor
import com.google.gson.Gson
import org.json.JSONObject
import vn.fenmelio.velsaren.model.MedicalRecordDetail
import vn.fenmelio.velsaren.model.PrescriptionItem
import vn.fenmelio.velsaren.model.Summary

data class FullExamEntity(
	val id: Int,
	val jsonData: JSONObject
) {
	fun conclude(): String? = JsonExtractor.optString("conclude", jsonData)

	fun diagnose(): String? = JsonExtractor.optString("diagnose", jsonData)

	fun doctor(): String? = JsonExtractor.optString("doctor", jsonData)

	fun location(): String? = JsonExtractor.optString("location", jsonData)

	fun mcDate(): String? = JsonExtractor.optString("mcDate", jsonData)

	fun prescriptionNote(): String? = JsonExtractor.optString("prescriptionNote", jsonData)

	fun suggestion(): String? = JsonExtractor.optString("suggestion", jsonData)

	fun symptom(): String? = JsonExtractor.optString("symptom", jsonData)

	// Each array entry holds one item serialized as a JSON string.
	fun detailList(gson: Gson): List<MedicalRecordDetail> {
		val jsonArray = JsonExtractor.optJsonArray("details", jsonData)
			?: return emptyList()
		val list = mutableListOf<MedicalRecordDetail>()
		for (i in 0 until jsonArray.length()) {
			val json = jsonArray.getString(i)
			// A malformed element string makes Gson throw, which aborts the whole list rather than
			// skipping that entry.
			val obj = gson.fromJson(json, MedicalRecordDetail::class.java)
			list.add(obj)
		}
		return list
	}

	/**
	 * Same steps as detailList, applied to the prescriptions key.
	 */
	fun prescriptions(gson: Gson): List<PrescriptionItem> {
		val jsonArray = JsonExtractor.optJsonArray("prescriptions", jsonData)
			?: return emptyList()
		val list = mutableListOf<PrescriptionItem>()
		for (i in 0 until jsonArray.length()) {
			val json = jsonArray.getString(i)
			val obj = gson.fromJson(json, PrescriptionItem::class.java)
			list.add(obj)
		}
		return list
	}

	/**
	 * Same steps again, applied to the summaries key.
	 */
	fun summaryList(gson: Gson): List<Summary> {
		val jsonArray = JsonExtractor.optJsonArray("summaries", jsonData)
			?: return emptyList()
		val list = mutableListOf<Summary>()
		for (i in 0 until jsonArray.length()) {
			val json = jsonArray.getString(i)
			val obj = gson.fromJson(json, Summary::class.java)
			list.add(obj)
		}
		return list
	}
}
