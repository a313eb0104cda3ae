/*
 * Holds one home-care product's price, unit, origin, brand, description, photos and discount text,
 * with nearly every field nullable and defaulting to null. The var fields, such as the cart count,
 * discount flag and discount strings, can be changed after construction. isEnable defaults to
 * true.
 */
package vn.fenmelio.velsaren.model.homecare

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import vn.fenmelio.velsaren.view.retail.model.Photo

/**
 * Parcelize generates the parcel code from the constructor properties, so Photo inside urls must
 * also be Parcelable.
 */
@Parcelize
data class HomeCareProduct(
    val price: Double? = null,
    val priceDisplay: String? = null,
    val unitCode: String? = null,
    val unitDisplay: String? = null,
    val madeIn: String? = null,
    val mainIngredient: String? = null,
    val productBrand: String? = null,
    val productBrandId: Int? = null,
    val productDescription: String? = null,
    val id: Int? = null,
    val quantity: Int? = null,
    val productName: String? = null,
    val productNameDisplay: String? = null,
    val shortDesciption: String? = null,
    val sku: String? = null,
    val urls: List<Photo>? = null,
    val isEnable: Boolean = true,
    var ItemAddToShoppingCart: Int = 0,
    var isHasAfterDiscount: Boolean? = false,
    var percentDiscountDisplay: String? = null,
    var percentDiscount: String? = null,
    var originPriceDisplay: String? = null,
    val originPrice: Int? = null,
    val referralLink: String? = null,
    val userMappingId: Int? = null,
) : Parcelable
