/*
 * Holds the latitude and longitude of a viewport's southwest corner, the counterpart of Northeast.
 */
package vn.fenmelio.velsaren.repository.mapsearch.model

data class Southwest(
    val lat: Double,
    val lng: Double
)
