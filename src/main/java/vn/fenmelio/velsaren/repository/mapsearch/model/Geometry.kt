/*
 * Pairs a place's point location with the viewport box that frames it.
 */
package vn.fenmelio.velsaren.repository.mapsearch.model

data class Geometry(
    val location: Location,
    val viewport: Viewport
)
