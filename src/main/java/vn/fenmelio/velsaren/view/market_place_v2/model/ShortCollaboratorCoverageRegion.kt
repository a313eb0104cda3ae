/*
 * Wraps one nullable province code for a collaborator coverage region.
 */
package vn.fenmelio.velsaren.view.market_place_v2.model

data class ShortCollaboratorCoverageRegion(
        val provinceCode: String?
)
