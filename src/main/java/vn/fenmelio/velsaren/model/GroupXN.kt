/*
 * Named group holding a non-null list of ValueXN; only groupId is a non-null Int.
 */
package vn.fenmelio.velsaren.model

data class GroupXN(
    val groupCode: String?,
    val groupId: Int,
    val groupName: String?,
    val values: List<ValueXN>
)
