/*
 * Immutable group of record values with a code, numeric id and optional name; toString renders all
 * four fields as JSON through buildJson.
 */
package vn.fenmelio.velsaren.model

import app.core.buildJson

data class RecordGroup(
    val groupCode: String,
    val groupId: Int,
    val groupName: String?,
    val values: List<RecordValue>
) {
    override fun toString() = buildJson {
        put(groupCode, "groupCode")
        put(groupId, "groupId")
        put(groupName, "groupName")
        put(values, "values")
    }.toString()
}
