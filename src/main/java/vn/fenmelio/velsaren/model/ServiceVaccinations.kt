package vn.fenmelio.velsaren.model

/**
 * id and price are var, so they can change after construction, unlike the other fields.
 */
data class ServiceVaccinations(
    var id: Int,
    val code: String,
    val name: String,
    var price: Int,
    val priceDisplay: String,
    val urlImage: String
)
