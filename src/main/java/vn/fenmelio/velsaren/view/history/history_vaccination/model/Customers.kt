/*
 * Holds one customer's record; book id, id, year and both YearMonth fields can change, the rest
 * stay fixed.
 */
package vn.fenmelio.velsaren.view.history.history_vaccination.model

data class Customers(
    var vaccinationBookId: Int,
    var yearMonth: YearMonth?,
    var id: Int,
    val dob: String?,
    var year: Int,
    val genderCode: String?,
    val genderName: String?,
    val name: String?,
    val avatar: String?,
    var yearMonthForPerson: YearMonth?
)
