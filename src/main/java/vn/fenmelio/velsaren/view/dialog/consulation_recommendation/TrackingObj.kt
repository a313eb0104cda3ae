/*
 * Parcelable holder of two mutable AppScreen values and a flow-availability flag, passable through
 * Android Bundles.
 */
package vn.fenmelio.velsaren.view.dialog.consulation_recommendation

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import app.enums.AppScreen

@Parcelize
data class TrackingObj(
    var flowStillAvailable: Boolean,
    var screenName: AppScreen,
    var flowName: AppScreen
) : Parcelable
