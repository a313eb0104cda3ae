/*
 * Carries the values that go with a ServiceScreen, plus an optional FlowablePin, as one data
 * object. The companion factories each fill a different subset of fields and leave the rest at the
 * constructor defaults. Some factories copy one id into several fields, so those fields can hold
 * the same number.
 */
package vn.fenmelio.velsaren.model

import vn.fenmelio.velsaren.view.dialog.bannerAdvertisement.ServiceScreen
import vn.fenmelio.velsaren.view.pin.flowable.FlowablePin

/**
 * Unset ids default to -1, flags to false and strings to empty, but serviceScreenId and
 * flowablePin default to null; screenName and flowablePin are var, so they can change after
 * construction.
 */
data class ScreenMetaData(
    var screenName: ServiceScreen,
    val ratingObjectId: Int? = -1, val orderId: Int? = -1,
    val invId: Int? = -1, val autoSearch: Boolean? = false,
    val keySearch: String? = "",
    val case: String? = "",
    val businessTypeCode: String? = "",
    val serviceScreenId:Int? = null, var flowablePin: FlowablePin? = null
){
    companion object{
        fun caseHomeInteractive(
            screenName: ServiceScreen,
            ratingObjectId: Int,
            autoSearch: Boolean,
            keySearch: String,
            orderId: Int,
            businessTypeCode: String
        ): ScreenMetaData {
            // One id feeds three fields: orderId 12 gives orderId, invId and serviceScreenId all
            // 12, and case is fixed to "HomeInteractive".
            return ScreenMetaData(
                screenName = screenName,
                ratingObjectId = ratingObjectId,
                orderId = orderId,
                invId = orderId,
                autoSearch = autoSearch,
                keySearch = keySearch,
                case = "HomeInteractive",
                businessTypeCode = businessTypeCode,
                serviceScreenId = orderId
            )
        }
        fun caseHomeTopBanner(
            screenName: ServiceScreen,
            autoSearch: Boolean,
            keySearch: String,
            serviceScreenId: Int
        ): ScreenMetaData {
            // case stays empty and orderId stays -1, unlike caseHomePromixBanner and
            // casePopupBanner, which set case to "banner" and copy the id into orderId.
            return ScreenMetaData(screenName =screenName, autoSearch = autoSearch, keySearch = keySearch, serviceScreenId = serviceScreenId)
        }

        fun caseHomePromixBanner(
            screenName: ServiceScreen,
            autoSearch: Boolean,
            keySearch: String?,
            serviceScreenId: Int, pin: FlowablePin?): ScreenMetaData{
            // keySearch may be null here, which replaces the empty-string default with null.
            return ScreenMetaData(screenName = screenName, orderId = serviceScreenId,
                autoSearch = autoSearch, keySearch = keySearch, case = "banner",serviceScreenId = serviceScreenId, flowablePin = pin)
        }

        fun caseBannerBusiness(
            screenName: ServiceScreen, serviceScreenId: Int
        ):ScreenMetaData{
            // Only serviceScreenId is set; autoSearch is false and keySearch is empty from the
            // defaults.
            return ScreenMetaData(screenName =screenName,serviceScreenId = serviceScreenId)
        }

        fun caseAppSearch(
            screenName: ServiceScreen,pin: FlowablePin?
        ): ScreenMetaData{
            return ScreenMetaData(screenName =screenName,flowablePin = pin)
        }

        fun caseHealthAdvice(
            screenName: ServiceScreen,
            serviceScreenId: Int,keySearch: String
        ):ScreenMetaData{
            // autoSearch is always true here and is not taken from the caller.
            return ScreenMetaData(screenName =screenName,autoSearch = true,keySearch = keySearch,case = "banner",serviceScreenId = serviceScreenId)
        }

        fun casePopupBanner(
            screenName: ServiceScreen,
            autoSearch: Boolean,keySearch: String,
            serviceScreenId: Int): ScreenMetaData{
            return ScreenMetaData(screenName =screenName, orderId = serviceScreenId,
                autoSearch =autoSearch, keySearch = keySearch, case = "banner",serviceScreenId = serviceScreenId)
        }

        fun caseNotificationCenterDetail(
            screenName: ServiceScreen,
            autoSearch: Boolean,
            keySearch: String,
            serviceScreenId: Int, pin: FlowablePin?): ScreenMetaData{
            // The explicit -1 matches the default; unlike casePopupBanner, orderId is not set, so
            // it stays -1.
            return ScreenMetaData(screenName =screenName,ratingObjectId = -1,
                autoSearch = autoSearch, keySearch = keySearch, case = "banner", serviceScreenId = serviceScreenId, flowablePin = pin)
        }

        fun caseActivitiesHistory(
            screenName: ServiceScreen , ratingObjectId: Int,
            orderId: Int,
            invId: Int,
            businessTypeCode: String
        ): ScreenMetaData {
            // serviceScreenId stays null and case stays empty, so this object carries its ids and
            // type code without a screen id.
            return ScreenMetaData(screenName = screenName,
                ratingObjectId = ratingObjectId, orderId = orderId,
                invId = invId, businessTypeCode = businessTypeCode)
        }


    }
}
