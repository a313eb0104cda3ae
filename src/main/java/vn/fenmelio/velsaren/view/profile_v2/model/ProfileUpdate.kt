/*
 * Bundles a ProfileV2 customer with a nullable customer ID and nullable Value list.
 */
package vn.fenmelio.velsaren.view.profile_v2.model

import app.healthprofile.ProfileV2
import app.healthprofile.Value

data class ProfileUpdate(
    val requestCustomerId: Int?,
    val customer: ProfileV2,
    val itemProfiles: List<Value>?
)
