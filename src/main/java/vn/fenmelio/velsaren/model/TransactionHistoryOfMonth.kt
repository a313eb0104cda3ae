/*
 * Groups one month's transactions with that month's raw and display labels.
 */
package vn.fenmelio.velsaren.model

data class TransactionHistoryOfMonth (
    val monthYear: String?,
    val monthYearDisplay: String?,
    val transactions: List<Transaction>)
