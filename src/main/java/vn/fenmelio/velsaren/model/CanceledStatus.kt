package vn.fenmelio.velsaren.model

/** Body of the cancel / next-pharmacy / delete-account requests: the chosen reason, the note and its code. */
data class CanceledStatus(
    val reasonId: Int,
    val reasonNote: String,
    val code: String
)
