/*
 * Wraps a list of BannerNewV2 entries in one response object.
 */
package vn.fenmelio.velsaren.model.banner

data class PrivateClientBannerResponse(
    val banners: List<BannerNewV2>
)
