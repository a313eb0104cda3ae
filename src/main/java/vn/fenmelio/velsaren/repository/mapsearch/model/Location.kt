/*
 * Holds one latitude and longitude pair as plain doubles, with no range check.
 */
package vn.fenmelio.velsaren.repository.mapsearch.model

data class Location(
    val lat: Double,
    val lng: Double
)
