/*
 * Holds two code strings, compound and global, and either may be null.
 */
package vn.fenmelio.velsaren.repository.mapsearch.model

data class PlusCode(
    val compound_code: String?,
    val global_code: String?
)
