/*
 * Coroutine body that maps each stored Conversation to a log for its first participant other than
 * userId, then posts the resulting list to the shared conversations LiveData.
 */
package conversation

import com.milatro.messaging.Conversation
import kotlinx.coroutines.CoroutineScope
import vn.fenmelio.velsaren.call.model.ConversationLog

/**
 * Turns the user's stored conversations into one ConversationLog per opponent (the participant
 * who is not userId) with its unread count, and posts them to ConversationLoader.
 */
class ConversationLogLoader(
    private val conversations: List<*>,
    private val userId: String,
    completion: Any? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // Items that are not Conversation objects are dropped, as are conversations with no
        // participants or with only the user. The posted list can therefore be shorter than the
        // input, or empty.
        val logs = conversations.filterIsInstance<Conversation>().mapNotNull { conversation ->
            val opponent = conversation.participants?.firstOrNull { it.userId != userId }
            opponent?.let { ConversationLog(it.userId, conversation.totalUnread) }
        }
        ConversationLoader.conversationsLiveData.postValue(logs)
    }
}
