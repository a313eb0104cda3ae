/*
 * Holds banner title and subtitle with optional text colours, a background URL, a promotion-link
 * flag and a list of PromixBanner items.
 */
package vn.fenmelio.velsaren.view.market_place.model

import com.google.gson.annotations.SerializedName

/**
 * Gson maps the banner-prefixed JSON keys onto these shorter property names, while banners keeps
 * its own key.
 */
data class PromixResponse(
    @SerializedName("bannerTitle")
    val title: String,
    @SerializedName("bannerTitleTextColor")
    val titleTextColor: String?,
    @SerializedName("bannerSubTitle")
    val subTitle: String,
    @SerializedName("bannerSubTitleTextColor")
    val subTitleTextColor: String?,
    @SerializedName("bannerBgURL")
    val background: String,
    @SerializedName("hasPromotionLink")
    val hasPromotionLink: Boolean = false,
    val banners: List<PromixBanner>
)
