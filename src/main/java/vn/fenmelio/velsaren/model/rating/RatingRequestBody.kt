package vn.fenmelio.velsaren.model.rating

/** Body of v1/Rating: the rated service, its ticket business type, the stars and the comment. */
data class RatingRequestBody(
    val serviceId: Long,
    val ticketBusinessType: String,
    val ratingRate: Int,
    val comment: String
)
