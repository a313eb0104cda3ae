package vn.fenmelio.velsaren.model

/** The paged clinic list of the hospital-appointment screen. */
data class ClinicByPaging(
    val items: List<DetailClinic>?
)
