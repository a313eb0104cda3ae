/*
 * Turns a conversation's message list into RecyclerView rows, picking one of six row kinds per
 * message and filling the matching holder. getItemViewType maps each message's type, direction and
 * custom-data payload to an integer. onCreateViewHolder inflates the layout for that integer, and
 * onBindViewHolder branches on the same integer again, so the three methods must agree on the
 * numbering. Rows with custom data are decoded by getMessageServiceChat and drawn by bindCallInfo,
 * bindServiceCard or the call-history branch. The selectedMessages map is shared state: the
 * companion toggleSelection edits it, and every bind reads it to draw checkboxes and highlights.
 */
package chat.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.annotation.NonNull
import androidx.recyclerview.widget.RecyclerView
import app.chat.media.ActionClickListener
import app.click2.ClickDispatcher
import app.colors.AlphabetColors
import app.core.DateFormatter
import chat.ChatDataBinder
import com.milatro.messaging.Conversation
import com.milatro.messaging.Message
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer
import imageloader.ImageLoadOptions
import imageloader.ImageLoader
import shared.ImageLoaderProvider
import extensions.loadImage
import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.chat.model.PackageMedicalServiceChat
import vn.fenmelio.velsaren.chat.model.getMessageServiceChat
import vn.fenmelio.velsaren.chat.view.ConversationActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlin.math.roundToInt

/**
 * Keeps the given list itself rather than a copy and reads it by position on every call, so
 * getItemCount and binding always see the caller's current list contents.
 */
class MessageAdapter(
    @NonNull context: Context,
    @NonNull messages: List<Message>,
    @NonNull conversation: Conversation
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Used for resources, system services and strings; toggleSelection also casts it to
     * ConversationActivity, so it must be that activity whenever selection is used.
     */
    val mContext: Context
    val messages: List<Message>
    /**
     * Selected messages keyed by server id, or by localId when the id is null. A non-empty map
     * puts every row into selection mode, and toggleSelection only edits the map once it already
     * holds at least one entry.
     */
    val selectedMessages: HashMap<String?, Message> = HashMap()
    @JvmField var listener: ChatDataBinder? = null
    /**
     * Status icons come in two sets built from the same drawables: the Media set is used for
     * photo, location, video and sticker messages, the other set for everything else. In both sets
     * only the pending icon gets explicit 20 by 20 bounds.
     */
    val sentIconMedia: Drawable
    val deliveredIconMedia: Drawable
    val pendingIconMedia: Drawable
    val readIconMedia: Drawable
    val sentIcon: Drawable
    val deliveredIcon: Drawable
    val pendingIcon: Drawable
    val readIcon: Drawable
    /**
     * Width of the default display, read once at construction; the photo and video sizing in
     * onBindViewHolder queries the display again instead of using this field.
     */
    @JvmField val screenWidth: Int
    val conversation: Conversation

    /**
     * Loads the status drawables and the display width once per adapter, so each bind reuses them
     * instead of fetching resources per row.
     */
    init {
        mContext = context
        this.messages = messages
        this.conversation = conversation
        val handler = Handler()
        sentIconMedia = context.getResources().getDrawable(R.drawable.ic_check)
        deliveredIconMedia = context.getResources().getDrawable(R.drawable.ic_double_check)
        pendingIconMedia = context.getResources()
            .getDrawable(R.drawable.milatro_ic_action_message_pending_w)
        pendingIconMedia.setBounds(0, 0, 20, 20)
        readIconMedia = context.getResources().getDrawable(R.drawable.ic_double_check)
        sentIcon = context.getResources().getDrawable(R.drawable.ic_check)
        deliveredIcon = context.getResources().getDrawable(R.drawable.ic_double_check)
        pendingIcon =
            context.getResources().getDrawable(R.drawable.milatro_ic_action_message_pending_w)
        pendingIcon.setBounds(0, 0, 20, 20)
        readIcon = context.getResources().getDrawable(R.drawable.ic_double_check)
        val display =
            (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).getDefaultDisplay()
        screenWidth = display.getWidth()
        var screenHeight = display.getHeight()
    }

    /**
     * Set to the most recently inflated sent-message view in onCreateViewHolder; with recycling it
     * refers to only one of several sent rows.
     */
    var sentView: View? = null

    // convert message type to view type for binding
    override fun getItemViewType(position: Int): Int {
        val message: Message
        // Positions at or past the end fall back to the last message, so a stale position still
        // yields a view type.
        if (position < messages.size) {
            message = messages[position]
        } else {
            message = messages[messages.size - 1]
        }
        val messageType = message.type
        val messageMsgType = message.msgType
        val customDataObj = message.getCustomData()
        // The order of checks matters. CREATE_CONVERSATION or NOTIFICATION gives 2 and TEMP_DATE
        // gives 3 before direction is looked at. SEND then gives 5 when custom data has a length
        // above zero, else 0; RECEIVE gives 4 or 1 the same way. Anything else falls back to 0,
        // which is the sent layout.
        if (messageType === Message.Type.CREATE_CONVERSATION || messageType === Message.Type.NOTIFICATION) {
            return 2
        } else if (messageType === Message.Type.TEMP_DATE) {
            return 3
        } else if (messageMsgType === Message.MsgType.SEND) {
            if (customDataObj != null && customDataObj.length() > 0) {
                return 5
            }
            return 0
        } else if (messageMsgType === Message.MsgType.RECEIVE) {
            if (customDataObj != null && customDataObj.length() > 0) {
                return 4
            }
            return 1
        }
        return 0
    }

    // bind view with message infomation
    @SuppressLint("SetTextI18n", "SimpleDateFormat")
    override fun onBindViewHolder(@NonNull holder: RecyclerView.ViewHolder, index: Int) {
        // Re-derives the view type from the message instead of reading the holder's type, using
        // the same end-of-list fallback as getItemViewType. Each branch then checks the holder
        // class and returns without binding on a mismatch.
        val message: Message
        val viewType: Int
        if (index < messages.size) {
            viewType = getItemViewType(index)
            message = messages[index]
        } else {
            viewType = getItemViewType(messages.size - 1)
            message = messages[messages.size - 1]
        }
        // This id-or-localId key is the same one toggleSelection stores, so messages without a
        // server id can still be selected and highlighted.
        val id: String?
        if (message.id != null) {
            id = message.id
        } else {
            id = message.localId
        }
        val isCheck = selectedMessages[id] != null
        // Type 2 rows: creation messages get the conversation creator's name inserted into a group
        // or one-to-one string resource, chosen by conversation.isGroup; notification rows are
        // bound with an empty string.
        if (viewType == 2) {
            if (holder !is CustomMessageViewHolder) {
                return
            }
            var messageBuilder: String = ""
            if (message.type === Message.Type.CREATE_CONVERSATION) {
                message.senderId
                message.conversationId
                if (messageBuilder.trim { it <= ' ' }.isEmpty()) {
                    messageBuilder = conversation.creator
                }

                if (conversation.isGroup) {
                    messageBuilder = mContext.getString(R.string.create_conversation, messageBuilder)
                } else {
                    messageBuilder = mContext.getString(R.string.create_chat, messageBuilder)
                }
            } else if (message.type === Message.Type.NOTIFICATION) {
                message.conversationId
            }
            holder.messageView.setText(messageBuilder)
            // When any message is selected, every row shows its checkbox, and only rows whose own
            // key is in the map are tinted and checked. The other rows are reset to transparent so
            // a recycled view does not keep an earlier highlight.
            val isSelect = selectedMessages.isEmpty() == false
            val row = holder.rootView
            val selectView = holder.selectView
            if (isSelect) {
                selectView.visibility = View.VISIBLE
                if (isCheck) {
                    selectView.setBackgroundResource(R.drawable.list_check_bg)
                    row.setBackgroundColor(Color.parseColor("#55b2cee3"))
                } else {
                    selectView.setBackgroundResource(R.drawable.list_uncheck_bg)
                    row.setBackgroundColor(Color.TRANSPARENT)
                }
            } else {
                selectView.visibility = View.GONE
                row.setBackgroundColor(Color.TRANSPARENT)
            }
        } else if (viewType == 3) {
            if (holder !is TimeViewHolder) {
                return
            }
            // Date separator rows (type 3). SimpleDateFormat is built with the default locale, so
            // month names follow the device language.
            val sameDayFormat = SimpleDateFormat("dd MMM")
            val otherDayFormat = SimpleDateFormat("dd MMM, yyyy")
            val createdAt = message.createdAt
            val createdDate = Date(createdAt)
            val timeDiff = message.createdAt
            val cal = Calendar.getInstance()
            val cal2 = Calendar.getInstance()
            val date = Date()
            val date2 = Date(timeDiff)
            cal.setTime(date)
            cal2.setTime(date2)
            // Only the year is compared, so the short "dd MMM" form is used whenever createdAt
            // falls in the current calendar year, and the form with the year is used otherwise.
            val sameDay =
                (cal.get(Calendar.YEAR) == cal2[Calendar.YEAR]
                        )
            if (sameDay) {
                holder.timeView.setText(sameDayFormat.format(createdDate))
            } else {
                holder.timeView.setText(otherDayFormat.format(createdDate))
            }
        } else if (viewType == 4 && holder is MedicalPackageViewHolder) {

            // Type 4 rows decode the message's custom data into a PackageMedicalServiceChat. Every
            // section starts hidden, so a recycled holder shows only the one section this message
            // selects.
            val customDataJSon = message.getCustomData()
            val serviceChat = getMessageServiceChat(customDataJSon)

            holder.unsupportedView?.visibility = View.GONE

            holder.packageServiceLayout?.visibility = View.GONE
            holder.callLayout?.visibility = View.GONE

            // A matching screenName takes precedence: either CALL_*_INIT value goes to
            // bindCallInfo and DETAIL_SERVICE goes to bindServiceCard, each returning at once. Any
            // other name, or null, falls through to a payload check where call data is tried
            // first; a row with neither payload shows the unsupported view.
            val screenName = serviceChat.screenName
            if (screenName != null) {
                when (screenName) {
                    "CALL_AUDIO_INIT",
                    "CALL_VIDEO_INIT"
                        -> {
                        bindCallInfo(serviceChat, holder)
                        return
                    }

                    "DETAIL_SERVICE" -> {
                        bindServiceCard(serviceChat, holder)
                        return
                    }
                }
            }
            val callData =
                serviceChat.metaDataCall
            val serviceData = serviceChat.metaData

            if (callData != null) {
                bindCallInfo(serviceChat, holder)
            } else if (serviceData != null) {
                bindServiceCard(serviceChat, holder)
            } else {
                holder.unsupportedView?.visibility = View.VISIBLE
            }
        } else if (viewType == 5 && holder is CallHistoryViewHolder) {
            // Type 5 rows (sent messages with custom data) render only the call log. The title and
            // icon are chosen from isVideo and isConnectedCall, giving four combinations.
            val customDataJSon = message.getCustomData()
            val serviceChat = getMessageServiceChat(customDataJSon)
            val callLogData = serviceChat.metaDataCall
            if (callLogData != null) {
                if (callLogData.isVideo) {
                    if (callLogData.isConnectedCall) {
                        holder.titleView?.text = mContext.getString(R.string.tv_cuoc_goi_di)
                        holder.callIcon?.setImageResource(R.drawable.ic_group_video_call_success)
                    } else {
                        holder.titleView?.text = mContext.getString(R.string.tv_cuoc_goi_video_huy)
                        holder.callIcon?.setImageResource(R.drawable.ic_group_miss_video_call)
                    }
                } else {
                    if (callLogData.isConnectedCall) {
                        holder.callIcon?.setImageResource(R.drawable.ic_group_audio_call_success)
                        holder.titleView?.text = mContext.getString(R.string.tv_cuoc_goi_thoai_doi)
                    } else {
                        holder.callIcon?.setImageResource(R.drawable.ic_group_miss_call)
                        holder.titleView?.text = mContext.getString(R.string.tv_cuoc_goi_thoai_huy)
                    }
                }

                // With a non-empty duration the line joins time and duration, so time "10:30" and
                // duration "02:15" give "10:30, 02:15"; otherwise the duration value itself is
                // shown.
                val duaraion = callLogData.duaration
                val logString: String?
                if (duaraion == null || duaraion.length == 0) {
                    logString = callLogData.duaration
                } else {
                    logString = callLogData.time + ", " + callLogData.duaration
                }
                holder.timeView?.text = logString
                // The trailing 0 here, against 1 in bindCallInfo, is the argument that tells
                // CallClickListener which of the two call rows was tapped.
                holder.callButton?.setOnClickListener(
                    CallClickListener(
                        this,
                        callLogData, 0
                    )
                )
            }

            // A row whose custom data carries no call payload shows the unsupported view instead
            // of the call log.
            if (callLogData == null)
                holder.unsupportedView?.visibility = View.VISIBLE
        } else {
            if (holder !is MessageViewHolder) {
                return
            }
            // Plain message rows (types 0 and 1) use the same selection drawing as the type 2 rows
            // above.
            val isSelect = selectedMessages.isEmpty() == false
            val row = holder.rootView
            if (isSelect) {
                holder.selectView.visibility = View.VISIBLE
                if (isCheck) {
                    holder.selectView.setBackgroundResource(R.drawable.list_check_bg)
                    row.setBackgroundColor(Color.parseColor("#55b2cee3"))
                } else {
                    holder.selectView.setBackgroundResource(R.drawable.list_uncheck_bg)
                    row.setBackgroundColor(Color.TRANSPARENT)
                }
            } else {
                holder.selectView.visibility = View.GONE
                row.setBackgroundColor(Color.TRANSPARENT)
            }
            // createdAtView is set for every message kind; photos and videos also get
            // previewTimeView, because their text bubble is hidden.
            holder.createdAtView?.setText(DateFormatter.formatTime(message.createdAt))
            val text = message.text
            val type = message.type
            message.msgType
            if (type === Message.Type.PHOTO) {
                holder.messageView?.visibility = View.GONE
                holder.attachmentPreviewLayout.visibility = View.VISIBLE
                holder.videoIconView?.visibility = View.GONE
                holder.messageLayout?.visibility = View.GONE
                holder.previewTimeView?.setText(DateFormatter.formatTime(message.createdAt))
                // imageRatio is treated as width over height. A wide image (ratio above 1) takes
                // 65% of the display width: 1080 px wide with ratio 2.0 gives 702 by 351.
                // Otherwise it takes half the display height: 1920 px tall with ratio 0.75 gives
                // 960 high by 720 wide.
                val ratio: Float = message.imageRatio
                val defaultDisplay =
                    (mContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
                var imageViewWidth = 0
                var imageViewHeight = 0
                // Resize image
                if (ratio > 1.0f) {
                    imageViewWidth = (defaultDisplay.width * 0.65).toInt()
                    imageViewHeight = (imageViewWidth / ratio).toInt()
                } else {
                    imageViewHeight = (defaultDisplay.height * 0.5).toInt()
                    imageViewWidth = (ratio * imageViewHeight).toInt()
                }
                // The container and the image both get the same fixed size, replacing the layout
                // params the layout file gave them.
                holder.attachmentPreviewLayout.layoutParams =
                    RelativeLayout.LayoutParams(
                        imageViewWidth,
                        imageViewHeight
                    )
                holder.previewImage?.layoutParams =
                    RelativeLayout.LayoutParams(
                        imageViewWidth,
                        imageViewHeight
                    )

                // Set image to image view
                val fileUrl = message.fileUrl
                val filePath = message.filePath

                // rounded, cached display options
                val options = ImageLoadOptions()
                options.scaleType = 5
                // Converts the corner radius to pixels for RoundedBitmapDisplayer by scaling
                // DEFAULT_CORNER by xdpi over 160, so xdpi 480 gives 10 × 3 = 30 px.
                val displayDensity = mContext.getResources().getDisplayMetrics().xdpi / 160
                val offsetDp = (DEFAULT_CORNER * displayDensity).roundToInt()
                options.displayer = RoundedBitmapDisplayer(offsetDp)

                options.cacheInMemory = true
                options.cacheOnDisk = true
                val displayImageOptions = ImageLoadOptions(options)

                if (filePath != null && filePath.trim { it <= ' ' }.length > 0) {
                    val loader = ImageLoaderProvider.getImageLoader()
                    loader!!.displayImage(
                        "file://" + filePath,
                        holder.previewImage,
                        displayImageOptions
                    )
                } else {
                    val loader = ImageLoader.getInstance()
                    loader.displayImage(fileUrl, holder.previewImage, displayImageOptions)

                }
                // Taps on the photo preview go to ClickDispatcher with code 3 and this message.
                holder.previewImage?.setOnClickListener(ClickDispatcher(3, this, message))
            } else if (type === Message.Type.VIDEO) {
                // Video rows reuse the photo preview area but show the video icon overlay, and the
                // thumbnail is sized by the same rule as photos.
                holder.messageView?.visibility = View.GONE
                holder.attachmentPreviewLayout.visibility = View.VISIBLE
                holder.videoIconView?.visibility = View.VISIBLE
                holder.messageLayout?.visibility = View.GONE
                holder.previewTimeView?.setText(DateFormatter.formatTime(message.createdAt))

                // Resize image thumbnail
                val ratio: Float = message.imageRatio
                val defaultDisplay =
                    (mContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
                var imageViewWidth = 0
                var imageViewHeight = 0

                // Resize image view
                if (ratio > 1.0f) {
                    imageViewWidth = (defaultDisplay.width * 0.65).toInt()
                    imageViewHeight = (imageViewWidth / ratio).toInt()
                } else {
                    imageViewHeight = (defaultDisplay.height * 0.5).toInt()
                    imageViewWidth = (ratio * imageViewHeight).toInt()
                }
                holder.attachmentPreviewLayout.layoutParams =
                    RelativeLayout.LayoutParams(
                        imageViewWidth,
                        imageViewHeight
                    )
                holder.previewImage?.layoutParams =
                    RelativeLayout.LayoutParams(
                        imageViewWidth,
                        imageViewHeight
                    )

                // Load thumbnail
                val thumbnail = message.thumbnail
                val thumbnailUrl = message.thumbnailUrl


                val options = ImageLoadOptions()
                options.scaleType = 5
                val displayDensity = mContext.getResources().getDisplayMetrics().xdpi / 160
                val offsetDp = (DEFAULT_CORNER * displayDensity).roundToInt()
                options.displayer = RoundedBitmapDisplayer(offsetDp)

                options.cacheInMemory = true
                options.cacheOnDisk = true
                val displayImageOptions = ImageLoadOptions(options)

                // A non-blank local thumbnail path takes priority, loaded only if the provider
                // returns a loader; a blank or null path falls back to thumbnailUrl through the
                // global ImageLoader.
                if (thumbnail != null) {
                    if (thumbnail.trim { it <= ' ' }.length > 0) {
                        val loader = ImageLoaderProvider.getImageLoader()
                        if (loader != null) {
                            loader.displayImage(
                                "file://" + thumbnail,
                                holder.previewImage,
                                displayImageOptions
                            )
                        }
                    } else {
                        val loader = ImageLoader.getInstance()
                        loader.displayImage(thumbnailUrl, holder.previewImage, displayImageOptions)

                    }
                } else {
                    val loader = ImageLoader.getInstance()
                    loader.displayImage(thumbnailUrl, holder.previewImage, displayImageOptions)

                }
                // The overlay icon reflects whether a local file exists: play when filePath is
                // non-blank, load otherwise. ActionClickListener receives that same path, which
                // may be null.
                val filePath = message.filePath
                if (filePath != null && filePath.trim { it <= ' ' }.length > 0) {
                    holder.videoIconView?.setImageResource(R.drawable.play_big)
                } else {
                    holder.videoIconView?.setImageResource(R.drawable.load_big)
                }
                holder.videoIconView?.setOnClickListener(
                    ActionClickListener(
                        filePath,
                        this,
                        holder,
                        message,
                        3
                    )
                )
            } else {
                // Any other type, text included, shows the text bubble and hides the media
                // preview.
                holder.messageView?.visibility = View.VISIBLE
                holder.attachmentPreviewLayout.visibility = View.GONE
                holder.messageView?.setText(text)
                holder.messageLayout?.visibility = View.VISIBLE
            }
            val mediaLayout = holder.mediaLayout
            if (message.msgType === Message.MsgType.SEND) {
                // The icon follows message state: SENT, DELIVERED and READ map to their own icons,
                // and every other state, null included, maps to pending.
                var icon: Drawable?
                if (type === Message.Type.PHOTO || type === Message.Type.LOCATION || type === Message.Type.VIDEO || type === Message.Type.STICKER) {
                    if (message.state === Message.State.SENT) {
                        icon = sentIconMedia
                    } else if (message.state === Message.State.DELIVERED) {
                        icon = deliveredIconMedia
                    } else if (message.state === Message.State.READ) {
                        icon = readIconMedia
                    } else {
                        icon = pendingIconMedia
                    }
                } else {
                    if (message.state === Message.State.SENT) {
                        icon = sentIcon
                    } else if (message.state === Message.State.DELIVERED) {
                        icon = deliveredIcon
                    } else if (message.state === Message.State.READ) {
                        icon = readIcon
                    } else {
                        icon = pendingIcon
                    }
                }
                // An icon is attached only for TEXT, beside createdAtView, and for PHOTO or VIDEO,
                // beside previewTimeView. Location and sticker messages get an icon chosen but
                // have it shown nowhere here.
                if (type === Message.Type.TEXT) {
                    holder.createdAtView?.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        icon,
                        null
                    )
                }
                if (type === Message.Type.PHOTO || type === Message.Type.VIDEO) {
                    mediaLayout.setBackgroundResource(R.drawable.milatro_sent_message)
                    holder.previewTimeView?.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        icon,
                        null
                    )
                }
            } else {
                // Received rows: stickers sit on a transparent background, and everything else
                // sits on the received bubble.
                if (type === Message.Type.STICKER) {
                    mediaLayout.setBackgroundResource(R.color.milatro_transparent_color)
                } else {
                    mediaLayout.setBackgroundResource(R.drawable.milatro_received_message)
                }
                if (conversation.isGroup) {
                    holder.avatarContainer?.visibility = View.VISIBLE
                    // show the sender's initial only on the last message of a run from the same sender
                    var hide = true
                    // Example with senders A, A, B in that order: the first A row hides its
                    // initial because the next row is also from A, while the second A row and the
                    // B row show theirs. The final message always shows its initial, since it has
                    // no next row.
                    if (index < messages.size - 1) {
                        val nextMessage = messages[index + 1]
                        if (message.senderId == nextMessage.senderId) {
                            hide = false
                        }
                    }
                    val alphabeticImageView = holder.alphabeticImageView
                    if (hide) {
                        alphabeticImageView?.visibility = View.VISIBLE
                        if (alphabeticImageView != null) {
                            alphabeticImageView.visibility = View.VISIBLE
                            alphabeticImageView.setText(
                                message.senderId[0].toString()
                            )
                            // The badge background must be a GradientDrawable for this cast to
                            // work. It is recoloured from the AlphabetColors entry under the fixed
                            // key "0".
                            val shape = alphabeticImageView.background
                            (shape as GradientDrawable).setColor(
                                mContext.resources.getColor(
                                    AlphabetColors.alphabetColors["0"]!!
                                )
                            )
                        }
                    } else {
                        alphabeticImageView?.visibility = View.GONE
                    }
                } else {
                    holder.avatarContainer?.visibility = View.GONE
                }
            }
        }
    }

    // create a new view and return the view holder that binding with view
    override fun onCreateViewHolder(
        @NonNull parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Each view type number maps to one layout and holder class; 0 and any number not listed
        // fall through to the sent-message layout at the end.
        val inflater =
            mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        if (viewType == 1) {
            val v =
                inflater.inflate(
                    R.layout.milatro_received_message_list_view,
                    parent, false
                )
            return MessageViewHolder(this, v)
        } else if (viewType == 2) {
            val v =
                inflater.inflate(R.layout.milatro_conversation_custom_message, parent, false)
            return CustomMessageViewHolder(this, v)
        } else if (viewType == 3) {
            val v = inflater.inflate(R.layout.milatro_date_layout, parent, false)
            return TimeViewHolder(v)
        } else if (viewType == 4) {
            val v =
                inflater.inflate(R.layout.string_receive_message_package_service, parent, false)
            return MedicalPackageViewHolder(v)
        } else if (viewType == 5) {
            val v =
                inflater.inflate(R.layout.item_call_right_slide, parent, false)
            return CallHistoryViewHolder(v)
        }
        val mv =
            inflater.inflate(R.layout.milatro_sent_message_list_view, parent, false)
        sentView = mv
        return MessageViewHolder(this, mv)
    }

    // get item count display
    override fun getItemCount(): Int {
        // Counts only the messages; the end-of-list fallbacks in getItemViewType and
        // onBindViewHolder cover positions beyond this count.
        return messages.size
    }

    /**
     * Fills the service card from metaData, leaving the text fields null when metaData is absent.
     * A missing avatar passes an empty string along with the placeholder resource to loadImage.
     */
    fun bindServiceCard(
        customDataObject: PackageMedicalServiceChat,
        holder: MedicalPackageViewHolder
    ) {
        val metaData = customDataObject.metaData

        holder.packageServiceLayout?.visibility = View.VISIBLE

        holder.avatarView?.let {
            it.loadImage(
                metaData?.avatar ?: "",
                R.drawable.ic_placeholder
            )
        }
        holder.nameView?.text = metaData?.fullCollaboratorName
        holder.typeView?.text = metaData?.medicalDomainTypeName
        holder.packageNameView?.text = metaData?.mkProductName

        val priceInfo = metaData?.priceDisplay

        holder.priceView?.text = priceInfo

        // Three listeners share the PackageServiceClickListener class and the same payload, and
        // are told apart only by the codes 0 (info container), 1 (buy-now view) and 2 (package
        // layout).
        holder.infoContainer?.setOnClickListener(
            PackageServiceClickListener(
                this,
                customDataObject,
                0
            )
        )
        holder.buyNowView?.setOnClickListener(
            PackageServiceClickListener(
                this,
                customDataObject,
                1
            )
        )
        holder.packageLayout?.setOnClickListener(
            PackageServiceClickListener(
                this,
                customDataObject,
                2
            )
        )
    }

    /**
     * Reached either by screenName or by a present call payload, so metaDataCall can be null here.
     * Titles and icons come from string and drawable resources separate from those in the type 5
     * branch.
     */
    fun bindCallInfo(
        customDataObject: PackageMedicalServiceChat,
        holder: MedicalPackageViewHolder
    ) {
        val callLogData = customDataObject.metaDataCall
        holder.callLayout?.visibility = View.VISIBLE
        // The call section is already visible at this point, so a null payload leaves it shown
        // with no values filled in.
        if (callLogData == null) return
        val callTitle = holder.callTitleView
        val callIcon = holder.callIconView
        if (callLogData.isVideo) {
            if (callLogData.isConnectedCall) {
                callTitle?.text = mContext.getString(R.string.tv_cuoc_doi_den)
                callIcon?.setImageResource(R.drawable.ic_group_video_coming)
            } else {
                callTitle?.text = mContext.getString(R.string.tv_cuoc_goi_video_nho)
                callIcon?.setImageResource(R.drawable.ic_group_miss_video_call)
            }
        } else {
            if (callLogData.isConnectedCall) {
                callIcon?.setImageResource(R.drawable.ic_group_call_coming)
                callTitle?.text = mContext.getString(R.string.tv_cuoc_goi_den)
            } else {
                callIcon?.setImageResource(R.drawable.ic_group_miss_call)
                callTitle?.text = mContext.getString(R.string.tv_cuoc_goi_nho)
            }
        }

        val duaraion = callLogData.duaration
        val logString: String?
        if (duaraion == null || duaraion.length == 0) {
            logString = callLogData.duaration
        } else {
            logString = callLogData.time + ", " + callLogData.duaration
        }

        holder.callTimeView?.text = logString
        // Code 1 marks this call row for CallClickListener, against 0 in the type 5 branch.
        holder.callToView?.setOnClickListener(CallClickListener(this, callLogData, 1))
    }

    companion object {
        /**
         * A radius in density-independent units, converted to pixels per device in
         * onBindViewHolder.
         */
        private const val DEFAULT_CORNER = 10

        // toggle the selection of the message at the holder's position while selection mode is on
        @JvmStatic
        fun toggleSelection(messageAdapter: MessageAdapter, holder: RecyclerView.ViewHolder) {
            // Looks the message up by the holder's layout position, so it must be called with a
            // holder currently shown by this adapter.
            val position = holder.getLayoutPosition()
            val message = messageAdapter.messages.get(position)
            val id: String?
            if (message.id != null) {
                id = message.id
            } else {
                id = message.localId
            }
            // Does nothing while the map is empty, so adding the first entry has to happen
            // elsewhere. Once selection is active, a tap flips this message's key, and removing
            // the last key calls showTitle on the activity.
            if (messageAdapter.selectedMessages.isEmpty() == false) {
                if (messageAdapter.selectedMessages.get(id) != null) {
                    messageAdapter.selectedMessages.remove(id)
                    if (messageAdapter.selectedMessages.isEmpty()) {
                        (messageAdapter.mContext as ConversationActivity).showTitle()
                    }
                } else {
                    messageAdapter.selectedMessages.put(id, message)
                }
                // Refreshes the counter and redraws the whole list, because entering or leaving
                // selection changes the checkbox visibility of every row, not just the tapped one.
                val activity = messageAdapter.mContext as ConversationActivity
                activity.selectedCountView?.setText(messageAdapter.selectedMessages.size.toString())
                messageAdapter.notifyDataSetChanged()
            }
        }
    }
}
