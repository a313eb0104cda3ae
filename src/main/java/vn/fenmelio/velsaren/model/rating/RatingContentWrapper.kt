package vn.fenmelio.velsaren.model.rating

/**
 * v1/Rating/byTicketBusinessType: the rating already given (0 when none), whether one is required,
 * and the dialog's texts.
 */
data class RatingContentWrapper(
    val rating: Float,
    val mustRating: Boolean,
    val item: RatingContent?
) {
    /** No rating given and none required: the rating part stays hidden. */
    fun notShowRating(): Boolean = !mustRating && rating <= 0f
}
