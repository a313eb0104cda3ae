/*
 * Pairs a reassignable ProfileMenu list with optional pmcTypeCodeHiddens strings, null by default.
 */
package vn.fenmelio.velsaren.view.profile_v2.model

import app.healthprofile.ProfileMenu

data class Others(
    var menu: List<ProfileMenu>,
    val pmcTypeCodeHiddens: List<String>? = null
)
