/*
 * Groups a list of VaccineShots under one YearMonth; yearMonth and vaccines can be reassigned,
 * monthYear cannot.
 */
package vn.fenmelio.velsaren.model

data class FutureShots(
    var yearMonth: YearMonth,
    val monthYear: String,
    var vaccines: List<VaccineShots>
)
