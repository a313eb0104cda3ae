/*
 * Immutable, Parcelable product record that keeps the base price twice: as an Int and as
 * ready-made display text.
 */
package vn.fenmelio.velsaren.model.brivevel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BriveVelProduct(
    val mkProductId: Int,
    val mkProductCode: String,
    val mkPropertyCode: String,
    val mkProductName: String,
    val productDescription: String,
    val basePrice: Int,
    val basePriceDisplay: String
):Parcelable
