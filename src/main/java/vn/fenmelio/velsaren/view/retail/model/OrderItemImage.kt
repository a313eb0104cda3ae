/*
 * Pairs an image URL with a priority value for an order item.
 */
package vn.fenmelio.velsaren.view.retail.model

data class OrderItemImage(val url: String?, val priority: Int)
