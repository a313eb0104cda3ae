/*
 * Gathers what one marketplace search returns: matched items, two content lists, collaborator
 * matches, recommended keywords, and the group and screen identifiers.
 */
package vn.fenmelio.velsaren.view.market_place_v2.model

import vn.fenmelio.velsaren.view.market_place.model.Content
import vn.fenmelio.velsaren.view.market_place.model.ItemSearchCollaborator

/**
 * groupCode is the only var, so it alone can change after construction; userCubeId and
 * milatroUserId are the only nullable fields.
 */
data class ObjectSearchMarketPlaceResponse(
        val items: List<ItemResearch>,
        val listContent: List<String>,
        val userCubeId: Int?,
        val milatroUserId: String?,
        val listContent2: List<Content>,
        var groupCode: String,
        val collaboratorItems: List<ItemSearchCollaborator>,
        val screenName: String,
        val serviceScreenId: Int,
        val keywordRecommends: List<SuggestKeyword>
)
