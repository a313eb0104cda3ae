package vn.fenmelio.velsaren.model

/** v1/Guests/Home/v2: search suggestions, the top banner and the main functions of the home screen. */
data class MenuItemNewHome(
    val recommends: List<SearchRecommend>?,
    val topBanner: TopBanner?,
    val mainFunctions: List<VelsaRenFunction> = emptyList()
)
