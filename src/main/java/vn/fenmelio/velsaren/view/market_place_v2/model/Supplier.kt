/*
 * Describes a supplier in which every field is nullable and defaults to null, so a partly filled
 * record can be built.
 */
package vn.fenmelio.velsaren.view.market_place_v2.model

/**
 * Both list fields allow a null list and null entries, so callers must check each level.
 */
data class Supplier(
    val acronymName: String? = null,
    val avatar: String? = null,
    val code: String? = null,
    val id: Int? = null,
    val introduction: String? = null,
    val name: String? = null,
    val nameUnsign: String? = null,
    val phone: String? = null,
    val shortCollaboratorCoverageRegions: List<ShortCollaboratorCoverageRegion?>? = null,
    val shortMedicalDomainTypes: List<ShortMedicalDomainType?>? = null,
    val userMappingId: Int? = null,
    val milatroUserId: String? = null
)
