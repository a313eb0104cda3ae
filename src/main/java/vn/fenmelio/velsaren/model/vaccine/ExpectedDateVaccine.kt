/*
 * Groups book entries with a customer id and an actual date string.
 */
package vn.fenmelio.velsaren.model.vaccine

data class ExpectedDateVaccine(
	val bookDetails: List<BookDetail>?=null,
	val customerId: Int? = null,
	val actualDate: String? = null
)
