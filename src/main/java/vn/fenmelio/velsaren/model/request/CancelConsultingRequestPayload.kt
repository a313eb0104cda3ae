/*
 * Holds a request id and reason text; defaults let either be omitted.
 */
package vn.fenmelio.velsaren.model.request

data class CancelConsultingRequestPayload(
    val id: Int = 0,
    val reasonContent: String = ""
)
