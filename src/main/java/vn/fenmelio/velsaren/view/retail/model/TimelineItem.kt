/*
 * Describes one status event in a shipment timeline, with its display text.
 */
package vn.fenmelio.velsaren.view.retail.model

data class TimelineItem(
	val id: Int,
	val createdDate: String,
	val date: String,
	val time: String,
	val status: String,
	val statusDisplay: String
)
