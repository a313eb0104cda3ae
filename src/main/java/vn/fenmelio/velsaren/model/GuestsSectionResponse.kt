/*
 * Holds a non-null list of SectionItem as its only field.
 */
package vn.fenmelio.velsaren.model

data class GuestsSectionResponse(
    val sectionItems: List<SectionItem>
)
