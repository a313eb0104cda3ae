package common

/** Posted on the event bus once the user's PIN has been verified. */
data class PinVerifiedEvent(val verified: Boolean)
