/*
 * Holds a title string and a mutable flag for bold display.
 */
package vn.fenmelio.velsaren.view.profile_v2.model

data class GroupDetail(
    val title: String,
    var bold: Boolean
)
