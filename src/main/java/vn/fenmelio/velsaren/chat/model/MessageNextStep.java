package vn.fenmelio.velsaren.chat.model;

/** ServiceAvailabilityResponse.messageNextStepInChatEnum; no caller reads it, so no constant is known. */
public enum MessageNextStep {
}
