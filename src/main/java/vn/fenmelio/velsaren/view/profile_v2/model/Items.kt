/*
 * Pairs a Title with its list of Detail2 entries.
 */
package vn.fenmelio.velsaren.view.profile_v2.model

import app.healthprofile.Detail2

data class Items(
    var title: Title,
    var details: List<Detail2>
)
