/*
 * Holds one answer on whether call, chat and video are available, with optional next-step, naming
 * and identifier data.
 */
package vn.fenmelio.velsaren.chat.model

/**
 * Only toName has a default, so every other field must be passed, even when null.
 */
data class ServiceAvailabilityResponse(
    val canCall: Boolean,
    val canChat: Boolean,
    val canVideo: Boolean,
    val toName: String = "",
    val nextStepInChatEnum: NextStepInChatEnum?,
    val messageNextStepInChatEnum: MessageNextStep?,
    val collaboratorAcronymName: String?, // Nullable field
    val currentMKServiceInvId: String?, // Nullable field
    val customerOwnerId: String?, // Nullable field
    val doctorMilatroUserId: String?,
    val avatarUrl: String?, // Nullable field
    val isSupplierDisabled: Boolean
)
