/*
 * Binds the views of one conversation row and handles taps on it. While the adapter's
 * selectedConversations map has entries, a tap adds or removes this conversation and updates the
 * title through adapter.fragment cast to ConversationActivity. Otherwise the tap opens the
 * conversation. It hides the activity's title view and sets the list fragment's searchQuery to the
 * other participant's userId. It then starts the view model with that query and records the
 * selected conversation and firstLoad on the fragment.
 */
package chat.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import chat.ConversationListFragment
import de.hdodenhof.circleimageview.CircleImageView
import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.chat.view.ConversationActivity
import vn.fenmelio.milatro.MyMilatro

class ConversationViewHolder(val adapter: ConversationAdapter, view: View) :
    RecyclerView.ViewHolder(view), View.OnClickListener {

    val titleView: TextView = view.findViewById(vn.fenmelio.milatro.R.id.title)
    val subTitleView: TextView = view.findViewById(R.id.subTitle)
    val callImage: ImageView = view.findViewById(R.id.imvCall)
    val datetimeView: TextView = view.findViewById(R.id.datetime)
    val unreadView: TextView = view.findViewById(R.id.totalUnread)
    val avatarImage: CircleImageView = view.findViewById(R.id.avatarImage)
    val alphabeticView: TextView = view.findViewById(R.id.tvAlphabeticImage)
    val selectView: View = view.findViewById(R.id.v_select)

    companion object {
        @JvmField val CLASS_INIT: Int = 0
    }

    init {

        val rootView = view.findViewById<RelativeLayout>(R.id.rootView)

        titleView.apply {
            // A null typeface makes the title draw with the default typeface.
            typeface = null
        }

        rootView.setOnClickListener(this)

        // Returning false leaves the long press unconsumed.
        rootView.setOnLongClickListener {
            false
        }
    }

    override fun onClick(view: View) {

        // layoutPosition is used directly as an index into adapter.conversations.
        val position = layoutPosition

        // Ignores taps whose position is outside the list. For example, with 3 conversations, a
        // tap at position 3 returns here.
        if (adapter.conversations.size <= position) {
            return
        }

        val conversation = adapter.conversations[position]

        val selected = adapter.selectedConversations

        if (selected.isNotEmpty()) {

            // Toggles selection by conversation.id: a present id is removed and an absent one is
            // added.
            if (selected[conversation.id] != null) {

                selected.remove(conversation.id)

                // Removing the last selected conversation ends selection mode, so the normal title
                // comes back.
                if (selected.isEmpty()) {
                    (adapter.fragment as ConversationActivity).showTitle()
                }
            } else {
                selected[conversation.id] = conversation
            }

            val fragment = adapter.fragment

            (fragment as ConversationActivity).updateSelectedTitle(selected.size)

            // Redraws every row so each one shows its current selection state.
            adapter.notifyDataSetChanged()

        } else {
            val fragment = adapter.bookingViewModel

            // The value held in adapter.bookingViewModel is cast to ConversationListFragment.
            val conversationListFrm = fragment as ConversationListFragment

            val activity = conversationListFrm.activity as ConversationActivity?

            if (activity != null) {
                val tvtitle = activity.getTitleTextView()
                tvtitle?.visibility = View.GONE
            }

            val myUserId = MyMilatro.client.userId

            // Pick the participant that is not the current user; leave the id unchanged if both match
            if (conversation?.participants?.get(0)?.userId != myUserId) {
                conversationListFrm.searchQuery = conversation?.participants?.get(0)?.userId ?: ""
            } else {
                // For example, participants [me, X] give searchQuery X. If both ids equal the
                // current user, searchQuery keeps its previous value.
                if (conversation?.participants?.get(1)?.userId != myUserId) {
                    conversationListFrm.searchQuery = conversation?.participants?.get(1)?.userId ?: ""
                }
            }

            // Starts loading with the query chosen above. The selected conversation and firstLoad
            // are set after this call.
            conversationListFrm.viewModel?.start(conversationListFrm.searchQuery)

            conversationListFrm.selectedConversation = conversation

            conversationListFrm.firstLoad = true
        }
    }
}
