/*
 * Wraps the dated timeline groups, and items may be null.
 */
package vn.fenmelio.velsaren.view.retail.model

data class TimelineResponse(
	val items: List<ShippingTimeline>?
)
