/*
 * Pairs a service code and id with three non-null SingleMcTypes sets, without Parcelable support.
 */
package vn.fenmelio.velsaren.view.chi_dinh_le.model

data class MctypeByMedicalRecordIdResponse (
    val serviceCode: String,
    var serviceId: Int,
    var advanceMcTypes: SingleMcTypes,
    var serviceMcTypes: SingleMcTypes,
    var singleMcTypes: SingleMcTypes
)
