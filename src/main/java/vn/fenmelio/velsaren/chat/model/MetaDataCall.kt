/*
 * Describes a call's kind, connection state and time; duaration may be null.
 */
package vn.fenmelio.velsaren.chat.model

data class MetaDataCall(
    val isVideo: Boolean,
    val isConnectedCall: Boolean,
    val time: String,
    val duaration: String?
)
