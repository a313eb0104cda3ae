/*
 * Groups a list of MkProduct with the ItemSearchCollaborator held as their supplier.
 */
package vn.fenmelio.velsaren.view.market_place.model

data class ItemPackageProduct(val mkProducts:List<MkProduct>, val supplier: ItemSearchCollaborator)
