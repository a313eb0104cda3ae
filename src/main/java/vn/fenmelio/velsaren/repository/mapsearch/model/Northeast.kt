/*
 * Holds the latitude and longitude of a viewport's northeast corner.
 */
package vn.fenmelio.velsaren.repository.mapsearch.model

data class Northeast(
    val lat: Double,
    val lng: Double
)
