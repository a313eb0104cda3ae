/*
 * Wraps the list of package products returned by a package-product search.
 */
package vn.fenmelio.velsaren.view.market_place.model

data class SearchPackageProductResponse(
    val items: List<ItemPackageProduct>
)
