/*
 * Holds one retail product's catalog, pricing, discount, tag and cart-count data. It is Parcelable
 * through the Parcelize plugin, so it can be passed in Android bundles and intents.
 */
package vn.fenmelio.velsaren.view.retail.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Only id has no default, so it is the only required argument. Equality and hashCode cover every
 * property, so changing a var such as price or ItemAddToShoppingCart changes both.
 */
@Parcelize
data class Product(
    var price: Double=0.0,
    var priceDisplay: String? = null,
    val unitCode: String? = null,
    val unitDisplay: String? = null,
    val madeIn: String? = null,
    val mainIngredient: String? = null,
    val productBrand: String? = null,
    val productBrandId: Int? = null,
    val productDescription: String? = null,
    val id: Int,
    val productName: String? = null,
    val productNameDisplay: String? = null,
    val shortDesciption: String? = null,
    val sku: String? = null,
    val urls: List<Photo> = emptyList(),
    val isEnable:Boolean=true,
    var ItemAddToShoppingCart: Int = 0,
    var originPrice: Int = 0,
    var originPriceDisplay: String? = null,
    val isHasAfterDiscount: Boolean = false,
    val percentDiscount: Double? = 0.0,
    val percentDiscountDisplay: String? = null,
    val percentDiscountForDetailDisplay: String?= null,
    val tags: List<TagBestSeller> = emptyList(),
    val hotInAppMediaUrl: String?=null
):Parcelable
