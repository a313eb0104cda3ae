/*
 * Builds the missed-communication list off the main thread and posts it on callLogs. Each refresh
 * reads the database first and then asks the chat client for its local conversations. Whether
 * there is no client, the lookup succeeds, or it fails, the missed calls are still posted once the
 * lookup answers.
 */
package app.calllog

import android.app.Application
import androidx.lifecycle.k0_2
import com.milatro.messaging.Conversation
import com.milatro.messaging.listeners.CallbackListener
import conversation.AppDatabaseProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import vn.fenmelio.milatro.MyMilatro

/**
 * Source of the missed-communication list that view models merge into their doctor lists:
 * the missed calls kept in table call_log2 (see SyncCallLogTableJob) joined with the unread
 * messages of the local chat conversations, one CommunicationLog per opponent. It runs on its own
 * scope, which its owner ends with cancelScope()/clear().
 */
class CallLogViewModel(private val application: Application) {

    /**
     * SupervisorJob keeps one failed refresh from cancelling the scope, so later refresh calls
     * still run. The IO dispatcher is used because the query blocks.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @JvmField
    val callLogs = k0_2<List<CommunicationLog>>()

    /** callLogs under the name some view models read it by. */
    val logs: k0_2<List<CommunicationLog>> get() = callLogs

    init {
        refresh()
    }

    /** Reads the missed calls and unread messages again and publishes the merged list. */
    fun refresh() {
        scope.launch {
            // A database that cannot be read yet gives no missed calls rather than a crash.
            val missed = runCatching { readMissedCalls() }.getOrDefault(emptyMap())
            // With no client or no user id, only the missed calls are posted, each with 0 unread.
            val client = MyMilatro.getClient()
            if (client == null || client.userId == null) {
                callLogs.postValue(merge(missed, emptyMap()))
                return@launch
            }
            client.getLocalConversations(client.userId, object : CallbackListener<List<Conversation>>() {
                override fun onSuccess(result: List<Conversation>?) {
                    val unread = HashMap<String, Int>()
                    result.orEmpty().forEach { conv ->
                        val opponent = conv.participants?.firstOrNull { it.userId != client.userId }?.userId
                        if (opponent != null && conv.totalUnread > 0) {
                            unread[opponent] = (unread[opponent] ?: 0) + conv.totalUnread
                        }
                    }
                    callLogs.postValue(merge(missed, unread))
                }

                override fun onError(error: com.milatro.exception.MilatroError?) {
                    callLogs.postValue(merge(missed, emptyMap()))
                }
            })
        }
    }

    private fun readMissedCalls(): Map<String, Pair<Int, Int>> {
        // A LinkedHashMap keeps cursor order, which the merged list follows. A repeated opponentId
        // row overwrites the earlier one.
        val result = LinkedHashMap<String, Pair<Int, Int>>()
        val database = AppDatabaseProvider.getParamsDao(application).database
        database.query("SELECT opponentId, missedPhoneCall, missedVideoCall FROM call_log2", null).use { cursor ->
            while (cursor.moveToNext()) {
                result[cursor.getString(0)] = cursor.getInt(1) to cursor.getInt(2)
            }
        }
        return result
    }

    private fun merge(missed: Map<String, Pair<Int, Int>>, unread: Map<String, Int>): List<CommunicationLog> =
        (missed.keys + unread.keys).map { id ->
            val calls = missed[id]
            CommunicationLog(id, calls?.first ?: 0, calls?.second ?: 0, unread[id] ?: 0)
        }

    fun cancelScope() {
        scope.cancel()
    }

    fun clear() = cancelScope()
}
