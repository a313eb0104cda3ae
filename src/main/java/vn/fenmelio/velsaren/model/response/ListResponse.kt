/*
 * Generic page of items with its index, size and a count.
 */
package vn.fenmelio.velsaren.model.response

data class ListResponse<T>(
    val pageIndex: Int,
    val pageSize: Int,
    val count: Int,
    val items: List<T>
)
