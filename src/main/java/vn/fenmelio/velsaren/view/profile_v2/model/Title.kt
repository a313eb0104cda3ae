/*
 * Holds a title string for a pmcTypeCode; only bold is reassignable.
 */
package vn.fenmelio.velsaren.view.profile_v2.model

data class Title(
    val pmcTypeCode: String,
    val title: String,
    var bold: Boolean
)
