package vn.fenmelio.velsaren.model.rating

/** Title and text the rating dialog shows. */
data class RatingContent(
    val title: String?,
    val body: String?
)
