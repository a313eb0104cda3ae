/*
 * Groups a Title, a style string and a Values list; title and values are reassignable.
 */
package vn.fenmelio.velsaren.view.profile_v2.model

data class TitleValues(
    var title: Title,
    val styleControlEnum: String,
    var values: List<Values>
)
