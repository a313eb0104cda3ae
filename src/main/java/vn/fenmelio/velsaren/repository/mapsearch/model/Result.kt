/*
 * One search hit, in which geometry is required while every other field, including address, name,
 * ids, plus code and types, may be null.
 */
package vn.fenmelio.velsaren.repository.mapsearch.model

data class Result(
    val formatted_address: String?,
    val geometry: Geometry,
    val icon: String?,
    val id: String?,
    val name: String?,
    val place_id: String?,
    val plus_code: PlusCode?,
    val reference: String?,
    val types: List<String>?
)
