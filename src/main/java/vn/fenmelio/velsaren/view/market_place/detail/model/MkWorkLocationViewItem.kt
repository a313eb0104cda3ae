package vn.fenmelio.velsaren.view.market_place.detail.model

/** One row of the work-location list: a province (isCity) heading or one of its districts. */
data class MkWorkLocationViewItem(
    val value: String?,
    val isCity: Boolean
)
