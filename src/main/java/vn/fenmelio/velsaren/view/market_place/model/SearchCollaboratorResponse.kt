/*
 * Holds a collaborator search result: matching items, content entries, a total count and rating
 * figures.
 */
package vn.fenmelio.velsaren.view.market_place.model

data class SearchCollaboratorResponse(
    val items: List<ItemSearchCollaborator>,
    val listContent: List<Content>,
    val totalItem: Int,
    val avgRating : Double,
    val totalOrdered : Int
)
