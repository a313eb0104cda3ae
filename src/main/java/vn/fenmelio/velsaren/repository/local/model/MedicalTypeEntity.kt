/*
 * Immutable medical type record with code, optional name and parent name; flags default to false
 * and parentId defaults to -1.
 */
package vn.fenmelio.velsaren.repository.local.model

data class MedicalTypeEntity(
        val id: Int,
        val code: String,
        val name: String?,
        val hasDetail: Boolean = false,
        val deleted: Boolean = false,
        val medicalDomain: String? = null,
        val parentName: String? = null,
        val parentId: Int = -1

)
