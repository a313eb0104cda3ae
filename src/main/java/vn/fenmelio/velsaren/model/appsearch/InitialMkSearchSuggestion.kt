/*
 * Bundles popular collaborators, keyword history and popular services; only historyKeywords is
 * declared as a mutable ArrayList.
 */
package vn.fenmelio.velsaren.model.appsearch

data class InitialMkSearchSuggestion(
    val collaboratorsPopular: List<CollaboratorsPopular>,
    val historyKeywords: ArrayList<String>,
    val servicesPopular: List<ServicesPopular>
)
