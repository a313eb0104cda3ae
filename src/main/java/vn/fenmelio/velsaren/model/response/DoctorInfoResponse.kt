/*
 * Groups a doctor's profile, work history, pricing, degrees, supplier detail and rating figures
 * into one immutable value.
 */
package vn.fenmelio.velsaren.model.response

import app.doctor.profile.Degree
import vn.fenmelio.velsaren.model.doctor.DoctorProfile
import vn.fenmelio.velsaren.model.marketplace.MkServiceDetail

/**
 * Price, yearExperience and totalRating are non-null Ints, while priceDisplay, degrees and
 * avgRating may be null.
 */
data class DoctorInfoResponse(
    val profile: DoctorProfile,
    val experiences: List<WorkExperiment>,
    val price: Int,
    val priceDisplay: String?,
    val yearExperience: Int,
    val degrees: List<Degree>?,
    val lastPosition: String?,
    val levelDisplay: String?,
    val provinceCodeDefaultRegisterPvd: String?,
    val medicalDomainTypeId: Int?,
    val supplierUserMappingId: Int?,
    val supplier: MkServiceDetail,
    val avgRating: Double?,
    val totalRating: Int,
)
