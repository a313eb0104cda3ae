/*
 * Pairs a product total with an ArrayList of home care products.
 */
package vn.fenmelio.velsaren.model.response

import vn.fenmelio.velsaren.model.homecare.HomeCareProduct

data class HomeCareProductResponse(
    val total: Int,
    val items: ArrayList<HomeCareProduct>
)
