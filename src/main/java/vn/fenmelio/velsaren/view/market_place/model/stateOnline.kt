/*
 * Parcelable online-state record pairing an id, code and integer value with nullable display text
 * and colour strings.
 */
package vn.fenmelio.velsaren.view.market_place.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class stateOnline(
    val id : Int,
    val code : String?,
    val backgroundColor : String?,
    val iconColor : String?,
    val textColor : String?,
    val stateDisplay : String?,
    val value : Int
) : Parcelable
