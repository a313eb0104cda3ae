/*
 * Holds a non-null list of SectionProductDetail as its only field.
 */
package vn.fenmelio.velsaren.model

data class GuestsSectionProductResponse(
    val details: List<SectionProductDetail>
)
