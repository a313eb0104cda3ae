/*
 * Runs two count queries on two separate SQLite stores and returns a Pair: missed calls first,
 * unread conversations second. The use blocks close both cursors even if reading throws.
 */
package app.core

import android.content.Context
import conversation.AppDatabaseProvider
import unnamed.ChatDatabase

/**
 * Counts, for the missed-call dialog, the calls missed (voice and video, from the local call log)
 * and the conversations holding unread messages (from the chat client's local store).
 */
class ApplicationHolder(private val context: Context) {
    fun loadUnreadCounts(): Pair<Int, Int> {
        var missedCalls = 0
        AppDatabaseProvider.getParamsDao(context).database
            .query("SELECT SUM(missedPhoneCall) + SUM(missedVideoCall) FROM call_log2", null).use {
                if (it.moveToFirst()) missedCalls = it.getInt(0)
            }
        var unreadConversations = 0
        // The threshold is bound as the string "0". When the column has numeric affinity,
        // total_unread > ? still compares as numbers.
        ChatDatabase.getInstance(context).readableDb
            .rawQuery("SELECT COUNT(*) FROM conversations WHERE total_unread > ?", arrayOf("0")).use {
                if (it.moveToFirst()) unreadConversations = it.getInt(0)
            }
        return Pair(missedCalls, unreadConversations)
    }
}
