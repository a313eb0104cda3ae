/*
 * Parcelable pairing of a customer phone with its list of bank accounts.
 */
package vn.fenmelio.velsaren.view.market_place.detail.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BankResponse(
    val customerPhone: String,
    val banks: ArrayList<BankInfo>
) : Parcelable
