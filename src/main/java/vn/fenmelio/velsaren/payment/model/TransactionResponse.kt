/*
 * Holds the result of a transaction request as parsed by Gson.
 */
package vn.fenmelio.velsaren.payment.model

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so Kotlin emits a no-argument constructor. A missing JSON key then
 * stays 0 or null, and status alone can be changed later.
 */
data class TransactionResponse(
    @SerializedName("resultId")
    val resultId: Int = 0,

    @SerializedName("status")
    var status: String? = null,

    @SerializedName("transactionMessage")
    val transactionMessage: String? = null,

    @SerializedName("transactionTime")
    val transactionTime: String? = null,

    @SerializedName("mkServiceInvIds")
    val mkServiceInvIds: List<Int>? = null,

    @SerializedName("customerServiceInventoryId")
    val customerServiceInventoryId: Int? = null
)
