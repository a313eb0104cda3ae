/*
 * Extension on Context that opens the chat with one user through openChat. It adds the fixed
 * location extras and the chat-mode flag to the intent that openChat builds.
 */
package conversation

import android.content.Context
import chat.openChat
import vn.fenmelio.milatro.MyMilatro

/**
 * Opens the one-to-one conversation with milatroUserId with the extras of a chat opened from the
 * doctor lists (MultiCallbackListener kind 3): the fixed search region, and isSendInput as "isChat"
 * (chat mode: the title opens the doctor's search or contact dialog).
 */
fun Context.openConversation(milatroUserId: String, isSendInput: Boolean = false) =
    openChat(MyMilatro.getClient(), this, milatroUserId) { intent ->
        intent.putExtra("selectedLocationName", "Hồ Chí Minh")
        intent.putExtra("provinceCode", "79")
        // isSendInput defaults to false, so callers that omit it open the conversation without
        // chat mode.
        intent.putExtra("isChat", isSendInput)
    }
