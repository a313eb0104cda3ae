/*
 * Names the display groups a medical-record type can belong to.
 */
package vn.fenmelio.velsaren.model.response

/** Display group of a medical-record type; the server sends the name as mcGroupDisplayCode. */
enum class McGroupDisplayCode {
    MCG_SH, MCG_XN, MCG_CDHA, MCG_KLS, Other, None
}
