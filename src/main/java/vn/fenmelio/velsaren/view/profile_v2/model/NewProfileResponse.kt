/*
 * Bundles a profile with its Others and GeneralInfo sections.
 */
package vn.fenmelio.velsaren.view.profile_v2.model

import app.healthprofile.ProfileV2

data class NewProfileResponse(
    var profile: ProfileV2,
    var others : Others,
    var generalInfo : GeneralInfo
)
