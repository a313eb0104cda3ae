/*
 * Carries a suggestion's title, icon, button styling, target screen and validity flag.
 */
package vn.fenmelio.velsaren.view.medical_record_v3.model

data class ViewSuggestion(
    val title: String?,
    val iconURL: String?,
    val buttonText: String?,
    val buttonColor: String?,
    val screenName: String?,
    val serviceScreenId: Long,
    val valid: Boolean
)
