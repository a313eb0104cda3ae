/*
 * Wraps the list of ItemDepartment entries in one response object.
 */
package vn.fenmelio.velsaren.view.private_doctor.model

data class ResponseListDepartment(
    val items: List<ItemDepartment>
)
