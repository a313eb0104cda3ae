/*
 * Holds one promotion record with its display text, media URLs, effective dates and voucher code,
 * plus the screen to open from it.
 */
package vn.fenmelio.velsaren.view.promotion.model

import vn.fenmelio.velsaren.view.dialog.bannerAdvertisement.ServiceScreen

/**
 * Dates stay as unparsed strings, and screenName and serviceScreenId default to ServiceScreen.None
 * and -1 when omitted. actionEnum, promoMixId, totalRows and autoSearch have no defaults.
 */
data class ItemPromotion(
    val actionEnum: Int,
    val actionEnumCode: String?,
    val actionEnumName: String?,
    val bannerMediaURL: String?,
    val code: String?,
    val fromEffectiveDate: String?,
    val objectName: String?,
    val promoMixConfigCode: String?,
    val promoMixId: Int,
    val promoMixName: String?,
    val promoMixNameUnsign: String?,
    val showExpiredAfterDays: String?,
    val thumbnailMediaURL: String?,
    val timeExpiredDisplay: String?,
    val toEffectiveDate: String?,
    val totalRows: Int,
    val voucherCode: String?,
    val description: String?,
    val screenName: ServiceScreen? = ServiceScreen.None,
    val title: String?,
    val serviceScreenId: Int = -1,
    val autoSearch: Boolean,
    val redirectObjectContent: String?
)
