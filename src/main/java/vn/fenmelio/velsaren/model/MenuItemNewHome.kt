package vn.fenmelio.velsaren.model

/** v1/Guests/Home/v2: search suggestions and the top banner of the home screen. */
data class MenuItemNewHome(
    val recommends: List<SearchRecommend>?,
    val topBanner: TopBanner?
)
