package vn.fenmelio.velsaren.model.rating

/** Rating of a finished call (v1/rating/call); review is sent only for ratings under four stars. */
data class MelvaNix(
    val userId: String?,
    val callId: String,
    val rating: Float,
    val review: String?
)
