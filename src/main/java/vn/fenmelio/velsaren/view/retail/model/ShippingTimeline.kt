/*
 * Groups the timeline entries that share one date string.
 */
package vn.fenmelio.velsaren.view.retail.model

data class ShippingTimeline(
	val date: String,
	val items: List<TimelineItem>
)
