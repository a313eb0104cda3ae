package chat.adapter

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.colors.AlphabetColors
import app.core.DateFormatter
import app.util.loadImageOrPlaceholder
import com.milatro.messaging.Conversation
import com.milatro.messaging.Message
import com.milatro.messaging.User
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import org.json.JSONException
import org.json.JSONObject
import vn.fenmelio.velsaren.VelsaRenApplication
import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.chat.model.MetaDataCall
import vn.fenmelio.velsaren.chat.model.PackageMedicalServiceChat
import vn.fenmelio.velsaren.chat.model.getMessageServiceChat
import vn.fenmelio.milatro.MyMilatro

import androidx.core.content.ContextCompat
class ConversationAdapter(contextFragment: Fragment, conversations: ArrayList<Conversation>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    @JvmField var listener: AdapterListener? = null
    val inflater: LayoutInflater
    val conversationMap: HashMap<String, Conversation> = HashMap()
    var context: Context? = null
    val contextFragment: Fragment
    val conversations: List<Conversation>
    val selectedConversations: HashMap<String, Conversation> get() = conversationMap
    val fragment: Fragment get() = contextFragment
    val bookingViewModel: Fragment get() = contextFragment

    init {
        this.contextFragment = contextFragment
        inflater = contextFragment.requireContext().getSystemService(
            Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater
        l7.f_2.c(conversations)
        this.conversations = conversations
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val conversationViewHolder: ConversationViewHolder = holder as ConversationViewHolder
        val conversation: Conversation = conversations[position]
        val subTitle: String? = conversation.getText()
        val lastMsgType: Message.Type? = conversation.getLastMsgType()
        var subTitle1 : String? = subTitle
        if (lastMsgType != null) {
            if (MessageTypeIndex.SwitchMapcomstringeemessagingMessageType.get(lastMsgType.ordinal) == 1) {
                val callImage: ImageView = conversationViewHolder.callImage
                conversationViewHolder.subTitleView.setTextColor(
                    ContextCompat.getColor(
                        contextFragment.requireContext(),
                        R.color.milatro_conv_time
                    )
                )
                subTitle1 = conversation.getText()
                // Call messages carry their state in the metadata of the last message.
                try {
                    val msgObject: String = conversation.getLastMsg()
                    val jsonobject: JSONObject = JSONObject(JSONObject(msgObject).getString("metadata"))
                    val itemMessageChat: PackageMedicalServiceChat = getMessageServiceChat(jsonobject)
                    val screenName: String? = itemMessageChat.screenName
                    if ("CALL_AUDIO_INIT" == screenName || "CALL_VIDEO_INIT" == screenName) {
                        val metaDataCall: MetaDataCall? = itemMessageChat.metaDataCall
                        if (metaDataCall != null) {
                            callImage.setVisibility(View.VISIBLE)
                            if (conversation.getLastMsgSender() != MyMilatro.getClient().getUserId()) {
                                if (metaDataCall.isVideo) {
                                    if (metaDataCall.isConnectedCall) {
                                        subTitle1 = context?.getString(R.string.tv_cuoc_doi_den)
                                        callImage.setVisibility(View.GONE)
                                    } else {
                                        subTitle1 = context?.getString(R.string.tv_cuoc_goi_video_nho)
                                        callImage.setImageResource(R.drawable.ic_group_miss_video_call)
                                    }
                                } else {
                                    if (metaDataCall.isConnectedCall) {
                                        callImage.setVisibility(View.GONE)
                                        subTitle1 = context?.getString(R.string.tv_cuoc_goi_den)
                                    } else {
                                        callImage.setImageResource(R.drawable.ic_group_miss_call)
                                        subTitle1 = context?.getString(R.string.tv_cuoc_goi_nho)
                                    }
                                }
                            } else {
                                if (metaDataCall.isVideo) {
                                    if (metaDataCall.isConnectedCall) {
                                        subTitle1 = context?.getString(R.string.tv_cuoc_goi_di)
                                        callImage.setVisibility(View.GONE)
                                    } else {
                                        subTitle1 = context?.getString(R.string.tv_cuoc_goi_video_huy)
                                        callImage.setImageResource(R.drawable.ic_group_miss_video_call)
                                    }
                                } else {
                                    if (metaDataCall.isConnectedCall) {
                                        callImage.setVisibility(View.GONE)
                                        subTitle1 = context?.getString(R.string.tv_cuoc_goi_thoai_doi)
                                    } else {
                                        callImage.setImageResource(R.drawable.ic_group_miss_call)
                                        subTitle1 = context?.getString(R.string.tv_cuoc_goi_thoai_huy)
                                    }
                                }
                            }
                        }
                    } else {
                        subTitle1 = conversation.getText()
                    }
                } catch (e: Exception) {
                    subTitle1 = conversation.getText()
                }

            } else if (MessageTypeIndex.SwitchMapcomstringeemessagingMessageType.get(lastMsgType.ordinal) == 2) {
                conversationViewHolder.subTitleView.setTextColor(
                    ContextCompat.getColor(
                        contextFragment.requireContext(),
                        R.color.milatro_conv_time
                    )
                )
                if (conversation.isGroup()) subTitle1 =
                    contextFragment.getString(
                        R.string.create_conversation_location,
                        DateFormatter.getCreatorDisplayName(conversation)
                    )
                else subTitle1 =
                    contextFragment.getString(
                        R.string.create_chat,
                        DateFormatter.getCreatorDisplayName(conversation)
                    )
            } else if (MessageTypeIndex.SwitchMapcomstringeemessagingMessageType.get(lastMsgType.ordinal) == 3) {
                subTitle1 = contextFragment.getString(R.string.location)
                conversationViewHolder.subTitleView.setTextColor(
                    ContextCompat.getColor(
                        contextFragment.requireContext(),
                        R.color.color_primary_old
                    )
                )
            } else if (MessageTypeIndex.SwitchMapcomstringeemessagingMessageType.get(lastMsgType.ordinal) == 4) {
                subTitle1 = contextFragment.getString(R.string.audio)
                conversationViewHolder.subTitleView.setTextColor(
                    ContextCompat.getColor(
                        contextFragment.requireContext(),
                        R.color.color_primary_old
                    )
                )
            } else if (MessageTypeIndex.SwitchMapcomstringeemessagingMessageType.get(lastMsgType.ordinal) == 5) {
                subTitle1 = contextFragment.getString(R.string.file)
                conversationViewHolder.subTitleView.setTextColor(
                    ContextCompat.getColor(
                        contextFragment.requireContext(),
                        R.color.color_primary_old
                    )
                )
            } else if (MessageTypeIndex.SwitchMapcomstringeemessagingMessageType.get(lastMsgType.ordinal) == 6) {
                subTitle1 = contextFragment.getString(R.string.photo)
                conversationViewHolder.subTitleView.setTextColor(
                    ContextCompat.getColor(
                        contextFragment.requireContext(),
                        R.color.color_primary_old
                    )
                )
            } else if (MessageTypeIndex.SwitchMapcomstringeemessagingMessageType.get(lastMsgType.ordinal) == 7) {
                subTitle1 = contextFragment.getString(R.string.video)
                conversationViewHolder.subTitleView.setTextColor(
                    ContextCompat.getColor(
                        contextFragment.requireContext(),
                        R.color.color_primary_old
                    )
                )
            } else if (MessageTypeIndex.SwitchMapcomstringeemessagingMessageType.get(lastMsgType.ordinal) == 8) {
                subTitle1 = contextFragment.getString(R.string.contact)
                conversationViewHolder.subTitleView.setTextColor(
                    ContextCompat.getColor(
                        contextFragment.requireContext(),
                        R.color.color_primary_old
                    )
                )
            } else if (MessageTypeIndex.SwitchMapcomstringeemessagingMessageType.get(lastMsgType.ordinal) == 9) {
                subTitle1 = contextFragment.getString(R.string.sticker)
                conversationViewHolder.subTitleView.setTextColor(
                    ContextCompat.getColor(
                        contextFragment.requireContext(),
                        R.color.color_primary_old
                    )
                )
            } else if (MessageTypeIndex.SwitchMapcomstringeemessagingMessageType.get(lastMsgType.ordinal) == 10) {
                val context: Context = contextFragment.requireContext()
                if (subTitle == null) {
                    subTitle1 = ""
                } else {
                    val jsonObject: JSONObject
                    try {
                        jsonObject = JSONObject(subTitle)
                        val t = jsonObject.getInt("type")
                        if (t == 1 || t == 2) {
                            val participants = jsonObject.getJSONArray("participants")
                            var strPars = ""

                            for (i in 0 until participants.length()) {
                                val participant = participants.getJSONObject(i)
                                val userId = participant.getString("user")
                                val displayName = participant.optString("displayName")
                                var name: String
                                if (displayName.subSequence(
                                        0,
                                        displayName.length
                                    ).toString().trim { it <= ' ' }.isEmpty()
                                ) {
                                    name = DateFormatter.getParticipantDisplayName(
                                        conversation,
                                        userId
                                    )
                                } else {
                                    name = displayName
                                }

                                if (name.subSequence(0, name.length).toString().trim { it <= ' ' }
                                        .isEmpty()) {
                                    name = userId
                                }

                                strPars = strPars + name + ","
                            }

                            strPars = strPars.substring(
                                0,
                                strPars.length - 1
                            )
                            if (t == 1) {
                                var actorName = jsonObject.getString("addedby")
                                actorName =
                                    DateFormatter.getParticipantDisplayName(conversation, actorName)
                                if (actorName.subSequence(0, actorName.length).toString().trim { it <= ' ' }
                                        .isEmpty()) {
                                    actorName = jsonObject.getString("addedby")
                                }

                                subTitle1 = context.getString(
                                    R.string.add_participants_to_group,
                                    actorName,
                                    strPars
                                )
                            } else {
                                var actorName = jsonObject.getString("removedBy")
                                actorName =
                                    DateFormatter.getParticipantDisplayName(conversation, actorName)
                                if (actorName.subSequence(0, actorName.length).toString().trim { it <= ' ' }
                                        .isEmpty()) {
                                    actorName = jsonObject.getString("removedBy")
                                }

                                subTitle1 = context.getString(
                                    R.string.remove_participants,
                                    actorName,
                                    strPars
                                )
                            }
                        } else if (t == 3) {
                            val groupName = jsonObject.getString("groupName")
                            subTitle1 = context.getString(R.string.rename_group_to, groupName)
                        } else {
                            subTitle1 = subTitle
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        subTitle1 = subTitle
                    }
                }
            }else{
                subTitle1 = subTitle
            }
        }
        val now: Date = Date()
        val updateAt: Long = conversation.getUpdateAt()
        val calendarLastMsg: Calendar = Calendar.getInstance()
        val calendarNow: Calendar = Calendar.getInstance()
        calendarNow.setTime(now)
        calendarLastMsg.setTime(Date(updateAt))
        val timeFormat: SimpleDateFormat = SimpleDateFormat("HH:mm")
        val dateFormat: SimpleDateFormat = SimpleDateFormat("dd MMM")
        var dateTime: String? = null
        val isToday: Boolean = (calendarNow.get(
            Calendar.YEAR
        ) == calendarLastMsg.get(Calendar.YEAR)) && (calendarNow.get(
            Calendar.DAY_OF_YEAR
        ) == calendarLastMsg.get(Calendar.DAY_OF_YEAR))
        val date: Date = Date(updateAt)
        try {
            dateTime = if (isToday) timeFormat.format(date) else dateFormat.format(date)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val alphabeticView: TextView = conversationViewHolder.alphabeticView
        alphabeticView.setVisibility(View.GONE)
        val avatarImage: ImageView = conversationViewHolder.avatarImage
        avatarImage.setVisibility(View.VISIBLE)
        val colorPosition: Int = position % 10
        val drawable: GradientDrawable = alphabeticView.getBackground() as GradientDrawable
        drawable.setColor(
            contextFragment.getResources().getColor(
                AlphabetColors.alphabetColors.get(colorPosition.toString()) as Int
            )
        )
        var txtAlphabet: String = ""
        contextFragment.requireContext()
        val users = conversation.getParticipants()
        if (users.size == 0) {
            txtAlphabet = ""
        } else if (users.size == 1) {
            txtAlphabet = users.get(0).getName()
        } else {
            val user1: User = users.get(0)
            val user2: User = users.get(1)
            val userId: String = MyMilatro.getClient().getUserId()
            if (user1.getUserId() != userId) txtAlphabet = user1.getName()
            else if (user2.getUserId() != userId) txtAlphabet = user2.getName()
        }
        alphabeticView.setText(txtAlphabet)
        var urlAvatar: String = ""

        val participants2 = conversation.getParticipants()
        if (participants2.size == 0) {
            urlAvatar = ""
        } else if (participants2.size == 1) {
            urlAvatar = participants2.get(0).getAvatarUrl()
        } else {
            val user1: User = participants2.get(0)
            val user2: User = participants2.get(1)
            val userId: String = MyMilatro.getClient().getUserId()
            if (user1.getUserId() != userId) urlAvatar = user1.getAvatarUrl()
            else if (user2.getUserId() != userId) urlAvatar = user2.getAvatarUrl()
        }
        loadImageOrPlaceholder(avatarImage, urlAvatar, R.drawable.ic_placeholder)

        val titleView: TextView = conversationViewHolder.titleView
        if (txtAlphabet.isEmpty()){
            titleView.setText(VelsaRenApplication.instance!!.getString(R.string.tv_benh_nhan))
        } else {
            titleView.text = txtAlphabet
        }

        if (!subTitle1!!.contains(
                "created the chat",
                false
            )
        ) conversationViewHolder.subTitleView
            .setText(subTitle1)
        conversationViewHolder.datetimeView.setText(dateTime)
        val unReadCount: Int = conversation.getTotalUnread()
        val textViewUnread: TextView = conversationViewHolder.unreadView
        val badge = textViewUnread
        if (unReadCount > 0) {
            textViewUnread.setVisibility(View.VISIBLE)
            badge.setText("" + unReadCount)
        } else {
            textViewUnread.setVisibility(View.GONE)
        }

        val isSelected: Boolean = conversationMap.get(conversation.getId()) != null
        val selectImageView: View = conversationViewHolder.selectView
        if (isSelected) {
            selectImageView.setVisibility(View.VISIBLE)
        } else {
            selectImageView.setVisibility(View.GONE)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.getContext()
        val v: View = inflater.inflate(R.layout.conversation_row, parent, false)
        val vh: ConversationViewHolder = ConversationViewHolder(this, v)
        return vh
    }

    override fun getItemCount(): Int {
        return conversations.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
