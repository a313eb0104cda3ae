/*
 * Pairs a name with a list of SuggestionGroup entries.
 */
package vn.fenmelio.velsaren.view.chi_dinh_le.model

/**
 * items is a var holding a MutableList, so both the reference and the list's contents can change.
 */
data class SingleMcTypes(
    val name: String,
    var items: MutableList<SuggestionGroup>
)
