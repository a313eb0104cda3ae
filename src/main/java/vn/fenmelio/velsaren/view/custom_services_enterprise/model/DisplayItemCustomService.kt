/*
 * Plain value holder for one service card; title and colorDisplay are getters computed on each
 * read, so they always match businessName and backgroundWall.
 */
package vn.fenmelio.velsaren.view.custom_services_enterprise.model

/** One service card as shown: the business name is its title, backgroundWall the colour of its action. */
data class DisplayItemCustomService(
    val urlImage: String,
    val businessName: String,
    val actionText: String,
    val screenName: String,
    val canAction: Boolean,
    val backgroundWall: Int
) {
    val title: String get() = businessName
    val colorDisplay: Int get() = backgroundWall
}
