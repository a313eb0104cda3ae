/*
 * Bounds an area by its northeast and southwest corner points, each a latitude and longitude pair.
 */
package vn.fenmelio.velsaren.repository.mapsearch.model

data class Viewport(
    val northeast: Northeast,
    val southwest: Southwest
)
