/*
 * Describes one banner entry; only autoSearch has a default (false), and five of eight fields are
 * nullable.
 */
package vn.fenmelio.velsaren.model.banner

data class BannerNewV2(
    val autoSearch: Boolean? = false,
    val processingType: String?,
    val promoMixId: Int,
    val voucherCode: String?,
    val urlBannerHomePage: String?,
    val screenName: String,
    val serviceScreenId: Int,
    val redirectObjectContent: String?
)
