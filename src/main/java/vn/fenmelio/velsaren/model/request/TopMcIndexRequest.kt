/*
 * Pairs a customer id with a list of detail ids, which may be empty.
 */
package vn.fenmelio.velsaren.model.request

data class TopMcIndexRequest(
    val customerId: Int,
    val medicalRecordTypeDetailIds: List<Int>
)
