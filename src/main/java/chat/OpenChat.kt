/*
 * Asks the client for a distinct, non-group conversation with one user. On success it starts
 * ConversationActivity with the conversation and a chatActivity flag as extras. The caller's
 * attributes callback runs after those extras are set, so it can add to them or overwrite them.
 */
package chat

import android.content.Context
import android.content.Intent
import com.milatro.MilatroClient
import com.milatro.exception.MilatroError
import com.milatro.messaging.Conversation
import com.milatro.messaging.ConversationOptions
import com.milatro.messaging.User
import com.milatro.messaging.listeners.CallbackListener
import vn.fenmelio.velsaren.chat.view.ConversationActivity

/**
 * Opens the one-to-one conversation with milatroUserId (an existing one is reused), as
 * NotificationActivity's "CHAT_DETAIL" does; attributes adds the caller's extras to the intent.
 * Nothing opens when the client is missing or the conversation cannot be had.
 */
fun openChat(client: MilatroClient?, context: Context, milatroUserId: String, attributes: (Intent) -> Unit) {
    val options = ConversationOptions()
    options.setDistinct(true)
    options.setGroup(false)
    client?.createConversation(arrayListOf(User(milatroUserId)), options, object : CallbackListener<Conversation>() {
        // The caller gets no callback on failure, and nothing starts.
        override fun onError(error: MilatroError) {}

        override fun onSuccess(data: Conversation?) {
            val intent = Intent(context, ConversationActivity::class.java)
            intent.putExtra("conversation", data)
            intent.putExtra("chatActivity", true)
            attributes(intent)
            // A context that is not an Activity has no task to start into, so NEW_TASK is
            // required; an Activity context keeps the new screen in its own task.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    })
}

/**
 * Both functions compile to static methods taking (MilatroClient, Context, String, Function1), so
 * without a distinct JVM name they would clash.
 */
@JvmName("openChatWith")
fun MilatroClient.openChat(activity: Context, milatroUserId: String, attributes: (Intent) -> Unit) =
    openChat(this, activity, milatroUserId, attributes)
