/*
 * Holds one record's raw JSON and maps its "groups" and "medias" arrays into model objects using a
 * Gson passed in by the caller. Each call parses jsonData again and nothing is cached; when the
 * extractor returns null, the result is an empty list.
 */
package vn.fenmelio.velsaren.repository.local.model

import com.google.gson.Gson

import json.JsonExtractor

import org.json.JSONObject

import vn.fenmelio.velsaren.model.Media
import vn.fenmelio.velsaren.model.RecordGroup

data class RecordDetailEntity(
    val id: Int,
    val jsonData: JSONObject
) {
    fun groups(gson: Gson): List<RecordGroup> {

        val groupsJson = JsonExtractor.optJsonArray("groups", jsonData) ?: return emptyList()

        val result = ArrayList<RecordGroup>()

        for (i in 0 until groupsJson.length()) {
            val groupStr = groupsJson.getString(i)

            // Strip escaping and the quotes around nested objects before parsing
            val g = groupStr
                .replace("\\", "")
                .replace("\"{", "{")
                .replace("}\"", "}")


            // For example, an element holding {"n":"{\"x\":1}"} becomes {"n":{"x":1}}, so Gson
            // reads n as an object.
            result.add(gson.fromJson(g, RecordGroup::class.java))
        }

        return result
    }

    fun medias(gson: Gson): List<Media> {

        val mediasJson = JsonExtractor.optJsonArray("medias", jsonData) ?: return emptyList()

        val result = ArrayList<Media>()

        for (i in 0 until mediasJson.length()) {
            // Media entries go to Gson as they are, without the unescaping applied to groups.
            val mediaStr = mediasJson.getString(i)

            result.add(gson.fromJson(mediaStr, Media::class.java))
        }

        return result
    }
}
