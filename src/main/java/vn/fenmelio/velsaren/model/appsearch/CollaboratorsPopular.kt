/*
 * Immutable value holding one collaborator's display fields and its supplier id.
 */
package vn.fenmelio.velsaren.model.appsearch

data class CollaboratorsPopular(
    val avatar: String,
    val collaboratorId: Int,
    val collaboratorName: String,
    val description: String,
    val supplierId: Int
)
