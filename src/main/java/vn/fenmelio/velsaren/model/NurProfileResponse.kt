package vn.fenmelio.velsaren.model

/** v1/Collaborators/{code}: a nurse's profile and work experience. */
data class NurProfileResponse(
    val profile: Profile?,
    val experiences: List<Experience>?
)
