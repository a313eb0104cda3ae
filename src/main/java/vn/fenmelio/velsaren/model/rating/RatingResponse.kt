package vn.fenmelio.velsaren.model.rating

/** Answer of v1/Rating: the id of the rating made. */
data class RatingResponse(
    val ratingServiceId: Int?
)
