/*
 * Keeps a dependant's id and name as typed fields and leaves every other attribute in a
 * JSONObject, read by key through JsonExtractor.optString on each call.
 */
package vn.fenmelio.velsaren.repository.local.model

import json.JsonExtractor
import org.json.JSONObject

data class DependantEntity(
    val id: String,
    val name: String,
    val jsonData: JSONObject,
) {
    /**
     * Accessors return nullable text and read jsonData fresh every time, so changes made to that
     * object show up on the next call.
     */
    fun avatar(): String? = JsonExtractor.optString("avatar", jsonData)

    fun bloodyType(): String? = JsonExtractor.optString("bloodyType", jsonData)

    fun dob(): String? = JsonExtractor.optString("dob", jsonData)

    fun genderCode(): String? = JsonExtractor.optString("genderCode", jsonData)

    fun relationName(): String? = JsonExtractor.optString("relationName", jsonData)

    fun reverseRelationCode(): String? = JsonExtractor.optString("reverseRelationCode", jsonData)

    fun sourceRelationCode(): String? = JsonExtractor.optString("sourceRelationCode", jsonData)
}
