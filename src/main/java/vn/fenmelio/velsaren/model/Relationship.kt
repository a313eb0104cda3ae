/*
 * Immutable relationship entry holding an id, codes, genders, a name and a priority.
 */
package vn.fenmelio.velsaren.model

data class Relationship(
    val id: Int,
    val sourceRelationCode: String,
    val relationName: String,
    val reverseRelationCode: String,
    val sourceGender: String,
    val reverseGender: String,
    val priority: Int
)
