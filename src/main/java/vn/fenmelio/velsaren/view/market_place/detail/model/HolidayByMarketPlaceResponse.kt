/*
 * Response wrapper holding a single non-null list of AppDate entries.
 */
package vn.fenmelio.velsaren.view.market_place.detail.model

data class HolidayByMarketPlaceResponse(
    val appDates: List<AppDate>
)
