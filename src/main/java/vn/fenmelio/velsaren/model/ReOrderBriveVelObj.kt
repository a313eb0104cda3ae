/*
 * A parcelable payload of an amount and an invId, plus two optional ids.
 */
package vn.fenmelio.velsaren.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * orderId and mkProductId default to null, and objectSourceType and mkPropertyCode default to
 * fixed strings unless the caller overrides them.
 */
@Parcelize
data class ReOrderBriveVelObj(
    val amount: Int,
    val invId: String,
    val orderId: Long? = null,
    val mkProductId: Int? = null,
    val objectSourceType: String = "MKOrderCallInstant",
    val mkPropertyCode: String = "KOL_Instant"
) : Parcelable
