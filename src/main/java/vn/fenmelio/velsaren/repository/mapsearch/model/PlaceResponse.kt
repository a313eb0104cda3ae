/*
 * Top level of a search reply, holding the result list, the attributions and a status string.
 */
package vn.fenmelio.velsaren.repository.mapsearch.model

data class PlaceResponse(
    val html_attributions: ArrayList<Any>,
    val results: ArrayList<Result>,
    val status: String
)
