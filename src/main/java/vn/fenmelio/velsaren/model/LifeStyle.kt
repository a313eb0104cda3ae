/*
 * Holds one person's lifestyle answers; every field, id included, may be null.
 */
package vn.fenmelio.velsaren.model

data class LifeStyle(
    val id: Int?,
    val smokingHabits: String?,
    val alcoholConsumption: String?,
    val activityLevel: String?,
    val foodReference: String?
)
