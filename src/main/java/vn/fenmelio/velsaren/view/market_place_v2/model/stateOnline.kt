/*
 * Holds a display state with its text, an integer value and optional color strings for background,
 * icon and text.
 */
package vn.fenmelio.velsaren.view.market_place_v2.model

data class stateOnline(
    val id: Int,
    val code: String,
    val backgroundColor: String?,
    val iconColor: String?,
    val textColor: String?,
    val stateDisplay: String,
    val value: Int
)
