/*
 * Parcelable Moshi model pairing a nullable list of NeedPayment items with a nullable text field.
 */
package vn.fenmelio.velsaren.view.doctor.model

import android.os.Parcelable

import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
@com.squareup.moshi.JsonClass(generateAdapter = true)
data class SyntaxTransfer(
    @Json(name= "needPayments")
    val needPayments: List<NeedPayment>? = null,

    @Json(name= "syntaxTransfer")
    val synTaxTransfer: String? = null,

): Parcelable
