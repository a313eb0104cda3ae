/*
 * Holds the list of MkServiceDetail group items; it is not Parcelable, unlike the other models
 * here.
 */
package vn.fenmelio.velsaren.model.marketplace

data class DoctorV2Response(
    val groupItems: List<MkServiceDetail>
)
