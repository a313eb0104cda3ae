/*
 * Holds a wallet's balance, its display text and currency details, mapped from JSON by Gson
 * through the serialized names.
 */
package vn.fenmelio.velsaren.payment.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelable lets the wallet travel between Android components; only total and totalDisplay can be
 * reassigned.
 */
@Parcelize
data class Wallet(
    @SerializedName("total")
    var total: Double?,
    @SerializedName("totalDisplay")
    var totalDisplay: String?,
    @SerializedName("currencyId")
    val currencyId: Int?,
    @SerializedName("currencyCode")
    val currencyCode: String?,
    @SerializedName("currencySymbol")
    val currencySymbol: String?
) : Parcelable
