/*
 * A plain holder of vaccines, a customer id and a date.
 */
package vn.fenmelio.velsaren.model.vaccine

data class ActualDateVaccine(
        val bookDetails: List<Vaccine>? = null,
        val customerId: Int? = null,
        val actualDate: String? = null
)
