/*
 * Holds the vaccines recorded under one actual date, together with display text for the date and
 * the vaccine names.
 */
package vn.fenmelio.velsaren.model

data class VaccineShots(
    val actualDate: String,
    val actualDateDisplay: String,
    var vaccines: List<Vaccines>,
    val vaccineNameDisplay: String
)
