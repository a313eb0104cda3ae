/*
 * Pairs a required medical domain type id with two nullable names.
 */
package vn.fenmelio.velsaren.view.market_place_v2.model

data class ShortMedicalDomainType(
        val medicalDomainName: String?,
        val medicalDomainNameUnsign: String?,
        val medicalDomainTypeId: Int
)
