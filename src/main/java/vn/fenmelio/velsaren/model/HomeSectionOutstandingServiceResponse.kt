/*
 * Holds a non-null list of HomeSectionOutStandingService as its only field.
 */
package vn.fenmelio.velsaren.model

data class HomeSectionOutstandingServiceResponse(
    val sections: List<HomeSectionOutStandingService>
)
