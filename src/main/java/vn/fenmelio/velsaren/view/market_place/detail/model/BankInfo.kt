/*
 * Parcelable bank account details, including names, branch, logo URL and transfer syntax text, so
 * it can be passed in intents or bundles.
 */
package vn.fenmelio.velsaren.view.market_place.detail.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BankInfo(
    val id: Int,
    val accountName: String,
    val accountNumber: String,
    val priority: String,
    val branchName: String,
    val bankName: String,
    val shortName: String,
    val logoUrl: String,
    val transferSynTaxBanking: String
) : Parcelable
