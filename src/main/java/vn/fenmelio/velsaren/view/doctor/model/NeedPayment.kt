/*
 * Payment item read from JSON by a Moshi-generated adapter and parcelable for passing between
 * Android components.
 */
package vn.fenmelio.velsaren.view.doctor.model

import android.os.Parcelable

import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * Every field defaults to null, so JSON missing any key still parses instead of failing.
 */
@Parcelize
@com.squareup.moshi.JsonClass(generateAdapter = true)
data class NeedPayment(
	@Json(name = "medicalServiceOrderId")
	val medicalServiceOrderId: Int? = null,

	@Json(name = "paymentAmount")
	val paymentAmount: Int? = null,

	@Json(name = "paymentAmountDisplay")
	val paymentAmountDisplay: String? = null,

	@Json(name = "productId")
	val productId: Int? = null,

	@Json(name = "productName")

	val productName: String? = null
) : Parcelable
