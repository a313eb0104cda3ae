/*
 * Holds string fields for one pmcTypeCode; only pmcTypeOptionId and optionIsAdvanceValue are
 * reassignable.
 */
package vn.fenmelio.velsaren.view.profile_v2.model

data class Values(
    val title: String,
    val pmcTypeCode: String,
    var pmcTypeOptionId: Int,
    val value: String,
    val advanceValue: String,
    var optionIsAdvanceValue: Boolean,
    val unit: String
)
