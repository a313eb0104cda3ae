/*
 * Holds a customer's SuggestionGroup list; serviceId defaults to -1, and mcTypes must be supplied.
 */
package vn.fenmelio.velsaren.view.chi_dinh_le.model

data class Indications(
    val customerName: String = "",
    val customerDisplay: String = "",
    var serviceId: Int = -1,
    var mcTypes: List<SuggestionGroup>

)
