/*
 * Handles clicks on the chat input bar by reading and changing state held by a BookingViewModel
 * host and its ChatFragment. The action code fixed at construction picks one branch per click.
 * Attach defers to the fragment's service-status check. The emoji code switches between the emoji
 * panel and the soft keyboard. Send either requests service activation or sends the typed text.
 * Any other code restores the sticker icon and posts a delayed OnClickAction.
 */
package app.chat.ui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import chat.ChatFragment
import chat.ChatStatusListener
import com.milatro.messaging.Message
import utils.showKeyboard
import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.chat.model.NextStepInChatEnum
import vn.fenmelio.milatro.MyMilatro

/**
 * Click handler for the chat input bar; [action] selects attach (0), emoji toggle (1),
 * send (2) or the delayed input action (any other value).
 */
class ChatInputClickListener(
    private val host: BookingViewModel,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> { // attach file
                // The cast requires the host's chatFragment to be a ChatFragment; any other type
                // throws ClassCastException.
                val f = host.chatFragment as ChatFragment
                f.actionType = "attach"
                f.handleServiceStatus(f.serviceAvailability, false, false)
            }
            1 -> { // emoji
                // The flag is flipped before it is read, so show holds the new state: true means
                // the emoji panel is opening.
                host.emojiShown = !host.emojiShown
                val show = host.emojiShown
                val f = host.chatFragment
                val stickerIcon = host.stickerIconIV
                val context = host.context
                val editText = host.editText
                if (show) {
                    host.keyboardShown = true
                    host.mEmojiKeyboardView!!.show()
                    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // The soft keyboard is hidden while the emoji panel is shown, and the sticker
                    // icon switches to the keyboard image.
                    imm.hideSoftInputFromWindow(editText.windowToken, 0)
                    stickerIcon.setImageResource(R.drawable.input_keyboard)
                    if (host.emojiShown) {
                        if (!(f as ChatFragment).isScrolling) {
                            val rv = f.messagesRecyclerView
                            if (rv != null) {
                                val adapter = f.messageAdapter
                                rv.g0(adapter?.itemCount ?: 0)
                            }
                        }
                    }
                } else {
                    editText.requestFocus()
                    showKeyboard(context, editText)
                    stickerIcon.setImageResource(R.drawable.ic_sticker)
                    if (host.emojiShown) {
                        if (!(f as ChatFragment).isScrolling) {
                            val rv = f.messagesRecyclerView
                            if (rv != null) {
                                val adapter = f.messageAdapter
                                rv.g0(adapter?.itemCount ?: 0)
                            }
                        }
                    }
                }
            }
            2 -> { // send message
                val f = host.chatFragment as ChatFragment
                f.conversationKey = "button_send"
                f.messageCount = -1
                f.layoutHiddenLabel?.visibility = View.GONE
                val status = f.serviceAvailability
                // When the service is not activated, nothing is sent. The typed text is kept in
                // messageText, and fetchData is called with the service and owner ids, each
                // falling back to -1 when missing.
                if (status?.nextStepInChatEnum == NextStepInChatEnum.NotActivated) {
                    f.actionType = "sms"
                    f.messageText = f.messageInput?.text.toString()
                    val vm = f.viewModel
                    if (vm != null) {
                        val serviceId = f.serviceAvailability?.currentMKServiceInvId?.toInt() ?: -1
                        val ownerId = f.serviceAvailability?.customerOwnerId?.toInt() ?: -1
                        vm.fetchData(serviceId, ownerId)
                    }
                } else {
                    // Text is sent only during a call or when skipPurchaseCheck is set; otherwise
                    // the click does nothing more.
                    if (f.isInCall || f.skipPurchaseCheck) {
                        // The trim drops leading and trailing characters at or below space, so
                        // input made only of whitespace is not sent. For example, "  hi " is sent
                        // as "hi".
                        val messageText = f.messageInput?.text.toString().trim { it <= ' ' }
                        if (messageText.isNotEmpty()) {
                            val message = Message(messageText)
                            f.conversation?.sendMessage(
                                MyMilatro.getClient(), message, ChatStatusListener(f, 2)
                            )
                            // The input is cleared only when a non-empty message was handed to
                            // sendMessage.
                            f.messageInput?.setText("")
                        }
                    }
                }
            }
            else -> { // restore the sticker icon, then run the delayed input action
                host.stickerIconIV.setImageResource(R.drawable.ic_sticker)
                val r = OnClickAction(host, 2)
                // OnClickAction with code 2 runs 300 ms later on the edit text's message queue,
                // not during this click.
                host.editText.postDelayed(r, 300L)
            }
        }
    }
}
