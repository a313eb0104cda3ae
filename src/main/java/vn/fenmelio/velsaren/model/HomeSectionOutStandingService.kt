/*
 * Home section with a non-null item list and id; its code, name and display type may be null.
 */
package vn.fenmelio.velsaren.model

data class HomeSectionOutStandingService(
    val itemDisplayType: String?,
    val items: List<ItemOutStandingService>,
    val screenHomeSectionId: Int,
    val sectionCode: String?,
    val sectionName: String?
)
