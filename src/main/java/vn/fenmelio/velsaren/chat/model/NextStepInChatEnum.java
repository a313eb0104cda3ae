/*
 * Data-free constants in two naming styles, camel case and upper snake case; the names stand as
 * written.
 */
package vn.fenmelio.velsaren.chat.model;

/** What the chat screen must do next for a consultation (ServiceAvailabilityResponse.nextStepInChatEnum). */
public enum NextStepInChatEnum {
    NeedPayment,
    NotActivated,
    Activated,
    DorviNorFinished,
    CallInstantFinished,
    SCBCallRequired,
    CALL_MILATRO,
    CALL_INSTANT,
    TRANSFER_FORMAT,
    BUY_PRODUCT,
    NOTIFY_URL,
    NEED_BUY_SERVICE
}
