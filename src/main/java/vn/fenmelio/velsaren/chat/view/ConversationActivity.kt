/*
 * Hosts the chat screen, showing either the conversation list or a single chat depending on
 * whether the launching intent carries extras. It swaps fragments through the companion helpers,
 * which also let later callbacks look up the current chat fragment by tag. It relays five local
 * broadcast actions to ChatBroadcastReceiver instances and unregisters them on destroy. Photo and
 * video capture run as a permission check, then a camera intent, then onActivityResult, which
 * sends the file kept in photoFile through the chat fragment. The close and delete buttons clear
 * the selection or confirm deletion for the list or the chat, chosen by mode.
 */
package vn.fenmelio.velsaren.chat.view

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.a_2
import androidx.fragment.app.FragmentManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.payment4.AppUtils
import api2.ApiProvider
import chat.ChatBroadcastReceiver
import chat.ChatFragment
import chat.ChatHostActivity
import chat.ConversationClickListener
import chat.ChatStatusListener
import chat.ConversationListFragment
import chat.adapter.DialogDismissListener
import com.milatro.messaging.Conversation
import com.milatro.messaging.Message
import app.core.PermissionChecker
import dialog.DialogClickListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import vn.fenmelio.velsaren.VelsaRenApplication
import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.chat.model.DataItem
import vn.fenmelio.velsaren.chat.model.Image
import vn.fenmelio.velsaren.chat.model.Video
import vn.fenmelio.velsaren.model.LogChat
import vn.fenmelio.milatro.MyMilatro
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Also acts as the click listener for the close-menu and delete buttons, which onCreate wires to
 * this.
 */
class ConversationActivity : ChatHostActivity(), View.OnClickListener {

    /**
     * Looked up once in onCreate and used only by hideKeyboard.
     */
    private var inputMethodManager: InputMethodManager? = null
    /**
     * All five receivers are created and registered in onCreate, and onDestroy unregisters each
     * one that is non-null.
     */
    private var conversationAddedReceiver: ChatBroadcastReceiver? = null
    private var conversationUpdatedReceiver: ChatBroadcastReceiver? = null
    private var conversationDeletedReceiver: ChatBroadcastReceiver? = null
    private var messageAddedReceiver: ChatBroadcastReceiver? = null
    private var messageUpdatedReceiver: ChatBroadcastReceiver? = null
    /**
     * Public so that listeners holding this activity can change the header text; the title, count
     * getters and updateSelectedTitle all use this one view.
     */
    @JvmField var titleTextView: TextView? = null
    private var deleteButton: ImageButton? = null
    private var closeMenuButton: ImageButton? = null
    private var videoCallImageView : ImageView? = null
    private var audioCallImageView : ImageView? = null
    /**
     * Selects the target of onClick: 1 acts on the conversation list's selected conversations, 2
     * on the chat's selected messages.
     */
    private val mode: Int = 1
    private var noTextView: TextView? = null
    @JvmField var chatFragment: ChatFragment? = null
    private var conversationFragment: ConversationListFragment? = null
    /**
     * Holds the capture target between starting the camera and onActivityResult. Photo capture and
     * video capture share it. It lives only in memory, so the result branches skip sending when it
     * is null.
     */
    private var photoFile: File? = null
    @JvmField var isChat: Boolean = false
    /**
     * Starts at -1. Bundle.getInt returns 0 for a missing key, so intent extras without
     * "id_suppliers" set it to 0, not -1.
     */
    @JvmField var supplierId: Int = 0-1
    @JvmField var selectedLocationName: String? = null
    /**
     * Bundle.getString returns null for a missing key, so any extras bundle lacking "provinceCode"
     * replaces this empty default with null.
     */
    @JvmField var provinceCode: String? = ""
    /**
     * Used when the close button ends a selection so the header shows again.
     */
    fun showTitle() {
        titleTextView?.visibility = View.VISIBLE
    }

    fun getTitleTextView(): TextView? = titleTextView

    /** While messages are selected, the title shows how many. */
    val selectedCountView: TextView? get() = titleTextView

    /** While conversations are selected, the title shows how many. */
    fun updateSelectedTitle(count: Int) {
        titleTextView?.text = count.toString()
    }

    /**
     * Stores the chat fragment reference under the same tag used by replaceFragment, but only
     * while it is attached to the activity.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (chatFragment != null && chatFragment!!.isAdded) {
            supportFragmentManager.putFragment(outState, "ChatFragment", chatFragment ?: ChatFragment())
        }
    }

    /**
     * Builds the header and buttons, then picks the first fragment from the intent extras and
     * registers the broadcast receivers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_conversation)
        window.decorView.systemUiVisibility = 8192
        titleTextView = findViewById<TextView>(R.id.tv_title)
        titleTextView?.text = getString(R.string.talk_to_doctor)
        findViewById<AppCompatImageButton>(R.id.btn_back).setOnClickListener(ConversationClickListener(this,0))
        // Getting this service by its string name yields the InputMethodManager that hideKeyboard
        // needs.
        inputMethodManager = getSystemService("input_method") as InputMethodManager
        noTextView = findViewById<TextView>(R.id.noTextView)
        closeMenuButton = findViewById<ImageButton>(R.id.closeMenuBtn)
        closeMenuButton?.setColorFilter(Color.parseColor("#666a6d"))
        closeMenuButton?.setOnClickListener(this)
        deleteButton = findViewById<ImageButton>(R.id.deleteBtn)
        deleteButton?.setColorFilter(Color.parseColor("#666a6d"))
        deleteButton?.setOnClickListener(this)
        val layout = findViewById<View>(R.id.layout_child_activity) as RelativeLayout
        videoCallImageView = findViewById<ImageView>(R.id.imvCallVideoInChat)
        audioCallImageView = findViewById<ImageView>(R.id.imvCallAudio)
        val intent = getIntent()
        val extras = intent.extras
        audioCallImageView?.setOnClickListener(ConversationClickListener(this,1))

        videoCallImageView?.setOnClickListener(ConversationClickListener(this,2))

        // Any extras bundle goes down the chat path. A list is shown only when the intent has no
        // extras at all.
        if (extras != null) {
            val conversation = extras.getSerializable("conversation") as Conversation?
            val str2 = extras.getString("convId")
            // These values are stored on the activity and stay readable through the public fields
            // while the chat fragment runs.
            supplierId = extras.getInt("id_suppliers")
            selectedLocationName = extras.getString("selectedLocationName")
            provinceCode = extras.getString("provinceCode")
            isChat = extras.getBoolean("isChat")
            // A conversation object or a conversation id is enough to open a chat. If extras exist
            // but both are missing, no fragment is placed and the call icons keep their layout
            // visibility.
            if (conversation != null || str2 != null) {
                chatFragment = ChatFragment()
                chatFragment?.arguments = extras
                replaceFragment(this, (chatFragment ?: ChatFragment()), "ChatFragment")
                audioCallImageView?.visibility = View.VISIBLE
                videoCallImageView?.visibility = View.VISIBLE
            }
        } else {
            // List mode: the call icons are hidden, since they only apply to a single chat.
            val listFragment = ConversationListFragment()
            conversationFragment = listFragment
            replaceFragment(this, listFragment, "ConversationFragment")
            audioCallImageView?.visibility = View.GONE
            videoCallImageView?.visibility = View.GONE
        }

        titleTextView?.setOnClickListener(ConversationClickListener(this,3))

        // Each Milatro event is sent to its own ChatBroadcastReceiver, indexed 0 to 4. All five
        // are unregistered in onDestroy.
        val conversationAddedIntentFilter = IntentFilter("com.milatro.conversation.added")
        conversationAddedReceiver = ChatBroadcastReceiver(this,0)
        LocalBroadcastManager.getInstance(this).registerReceiver(conversationAddedReceiver!!, conversationAddedIntentFilter)

        val conversationUpdatedIntentFilter = IntentFilter("com.milatro.conversation.updated")
        conversationUpdatedReceiver = ChatBroadcastReceiver(this,1)
        LocalBroadcastManager.getInstance(this).registerReceiver(conversationUpdatedReceiver!!, conversationUpdatedIntentFilter)

        val conversationDeletedIntentFilter = IntentFilter("com.milatro.conversation.deleted")
        conversationDeletedReceiver = ChatBroadcastReceiver(this,2)
        LocalBroadcastManager.getInstance(this).registerReceiver(conversationDeletedReceiver!!, conversationDeletedIntentFilter)

        val messageAddedIntentFilter = IntentFilter("com.milatro.message.added")
        messageAddedReceiver = ChatBroadcastReceiver(this,3)
        LocalBroadcastManager.getInstance(this).registerReceiver(messageAddedReceiver!!, messageAddedIntentFilter)

        val messageUpdatedIntentFilter = IntentFilter("com.milatro.message.updated")
        messageUpdatedReceiver = ChatBroadcastReceiver(this,4)
        LocalBroadcastManager.getInstance(this).registerReceiver(messageUpdatedReceiver!!, messageUpdatedIntentFilter)
    }

    /**
     * The caller must already hold camera permission. The file name is "photo_" plus a
     * yyyyMMdd_HHmmss stamp in the default locale and time zone, so two captures in the same
     * second reuse one name.
     */
    fun startImageCapture(context: Activity) {
        try {
            val currentTimeMillis = System.currentTimeMillis()
            val simpleDateFormat = SimpleDateFormat("yyyyMMdd_HHmmss")
            val file =
                "photo_" + simpleDateFormat.format(Date(currentTimeMillis)) + ".jpeg"

            // From API 30 the photo goes to the app's internal files directory. Older versions get
            // a location from AppUtils.getStorageFile.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                photoFile = File(filesDir.toString()+"/"+file)

            }else{
                photoFile = AppUtils.getStorageFile(context.applicationContext,file,"image/jpeg")
            }
            val authorities =
                packageName + ".fileprovider"
            // The content URI uses the package name plus ".fileprovider" as authority, so a
            // matching provider must be declared for the camera app to write to it.
            val fileUri: Uri = FileProvider.getUriForFile(context, authorities,photoFile?:File(""))
            val intent = Intent("android.media.action.IMAGE_CAPTURE")
            intent.putExtra("output", fileUri as Parcelable)
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // The camera starts only if some activity can handle the intent. Otherwise nothing
            // happens and photoFile still points at the unused name.
            if (intent.resolveActivity(context.getApplicationContext().getPackageManager()) != null) {
                if (photoFile != null) {
                    // Request code 2 routes the result to the photo branch of onActivityResult,
                    // which sends photoFile's absolute path.
                    context.startActivityForResult(intent, 2)
                }
            }
        } catch (failtFile: Exception) {
            telegramLog(
                "captureImage",
                "ConversationActivity",
                failtFile
            )
            failtFile.printStackTrace()
        }
    }

    /**
     * Requests camera permission when needed, or starts the photo capture at once when it is
     * already granted. Any exception is logged through telegramLog and swallowed.
     */
    fun checkCameraPermission(context: Activity) {
        try {
            val result = context.checkCallingOrSelfPermission("android.permission.CAMERA")
            // Below API 23 permissions are granted at install time, so both non-granted paths
            // below M start the capture directly.
            if (result != PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(
                            context,
                            "android.permission.CAMERA"
                        ) != 0
                    ) {
                        // Request code 2 is handled in onRequestPermissionsResult, which starts
                        // the capture only when a single result comes back granted.
                        ActivityCompat.requestPermissions(
                            context,
                            PermissionChecker.cameraPermissions,
                            2
                        )
                    } else {
                        startImageCapture(context)
                    }
                } else {
                    startImageCapture(context)
                }
            } else {
                startImageCapture(context)
            }
        } catch (e: Exception) {
            telegramLog(
                "processCamera",
                "ConversationActivity",
                e
            )
        }
    }

    /**
     * Entry point of the capture flow: checks storage access first, then hands off to
     * checkCameraPermission. Both permissions must be granted to skip the request.
     */
    fun checkStoragePermission(context: Activity) {
        try {
            val result = context.checkCallingOrSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE")
            val result1 = context.checkCallingOrSelfPermission("android.permission.READ_EXTERNAL_STORAGE")
            if (result != PackageManager.PERMISSION_GRANTED || result1 != PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(
                            context,
                            "android.permission.CAMERA"
                        ) != 0
                    ) {
                        // This request uses code 0. onRequestPermissionsResult has no case for 0,
                        // so the result goes to super and the camera flow does not resume by
                        // itself.
                        ActivityCompat.requestPermissions(
                            context,
                            PermissionChecker.storagePermissions,
                            0
                        )
                    } else {
                        checkCameraPermission(context)
                    }
                } else {
                    checkCameraPermission(context)
                }
            } else {
                checkCameraPermission(context)
            }
        } catch (e: Exception) {
            telegramLog(
                "processCameraAction",
                "ConversationActivity",
                e
            )
        }
    }

    /**
     * Does nothing when the manager is missing or not active. HIDE_NOT_ALWAYS keeps a keyboard the
     * user opened explicitly.
     */
    fun hideKeyboard(view: View) {
        if (inputMethodManager != null) {
            if (inputMethodManager!!.isActive) {
                inputMethodManager?.hideSoftInputFromWindow(
                    view.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
    }

    /**
     * Turns results of the location picker, camera and media picker into chat messages. Cancelled
     * results and results arriving while no chat fragment is found are dropped.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (resultCode == RESULT_OK) {
            // findFragment returns null while the back stack is empty, so this works only after
            // replaceFragment has added the chat with its tag.
            val chatFragment: ChatFragment? = findFragment(this, "ChatFragment") as ChatFragment?
            if (chatFragment != null) {
                var latitude = 0.0
                var longitude = 0.0
                var message: Message? = null
                // Request codes: 1 location, 2 photo, 4 video, 6 picked media
                when (requestCode) {
                    1 -> {
                        // A missing result intent still sends a location, at latitude 0.0 and
                        // longitude 0.0.
                        if (intent != null) {
                            latitude = intent.getDoubleExtra("latitude", 0.0)
                            longitude = intent.getDoubleExtra("longitude", 0.0)
                        }

                        message = Message(Message.Type.LOCATION)
                        message.setLatitude(latitude)
                        message.setLongitude(longitude)
                        val conversation2 = chatFragment.conversation
                        conversation2?.sendMessage(
                            MyMilatro.getClient(),
                            message,
                            ChatStatusListener(chatFragment, 5)
                        )
                    }
                    4 -> {
                        if (photoFile != null) {
                            chatFragment.sendVideoMessage(photoFile!!)
                        }
                    }
                    6 -> {
                        // Only Image and Video items are sent. Any other DataItem subtype, or a
                        // missing "media" extra, is ignored.
                        val mediaItem = intent?.getSerializableExtra("media") as DataItem?
                        if (mediaItem is Image) {
                            chatFragment.sendPhotoMessage(mediaItem.dataPath)
                        } else if (mediaItem is Video) {
                            chatFragment.sendVideoMessage(File(mediaItem.dataPath))
                        }
                    }
                    2 -> {
                        if (photoFile != null) {
                            // The path of the file the camera wrote to, as set up in
                            // startImageCapture.
                            val str6 = photoFile!!.absolutePath
                            chatFragment.sendPhotoMessage(str6 ?: "")
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs when the user leaves the screen for another task, for example by pressing Home. A log
     * entry is sent only while the chat fragment reports a pending invoice.
     */
    public override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        if (chatFragment?.isInvoicePending == true) {

            // Log the chat with the doctor while the invoice is still pending
            val log = LogChat(MyMilatro.getClient().userId, chatFragment?.serviceAvailability?.doctorMilatroUserId,"MKServiceInv",0)
            // Sent on the IO scheduler. Both the success and error callbacks are empty, so the
            // outcome is not observed. The application instance is force-unwrapped and throws if
            // it is not set.
            ApiProvider.provideApi(VelsaRenApplication.instance!!)
                .sendMilatroChatLog(log)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                    },
                    {
                    }
                )
        }

    }

    /**
     * Reuses this activity for a new chat. Intents without extras are ignored, so the current
     * screen stays.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val extras: Bundle? = intent.extras
        if (extras != null) {
            val chatFragment: ChatFragment? = findFragment(this, "ChatFragment") as ChatFragment?
            if (chatFragment != null) {
                // Pop the existing chat fragment, inclusive, before showing the new one
                val stack = supportFragmentManager
                // popBackStack only queues the pop. The executePendingTransactions call inside
                // replaceFragment runs it before the new transaction, so the old chat leaves the
                // stack first.
                stack.popBackStack("ChatFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
            // The public field is updated too, so onSaveInstanceState and onClick see the new
            // fragment.
            this@ConversationActivity.chatFragment = ChatFragment()
            this@ConversationActivity.chatFragment?.arguments = intent.extras
            replaceFragment(this, (this@ConversationActivity.chatFragment ?: ChatFragment()), "ChatFragment")
        }
    }

    /**
     * Each replaceFragment call adds one back-stack entry. With list then chat there are 2
     * entries, so Back pops the chat and resets the header for the list. A chat opened directly
     * has 1 entry, so Back finishes the activity.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount == 1) {
            finish()
        } else {
            titleTextView?.text = getString(R.string.talk_to_doctor)
            videoCallImageView?.visibility = View.GONE
            audioCallImageView?.visibility = View.GONE
            super.onBackPressed()
        }
    }

    /**
     * The one matched item id is routed to onBackPressed. The method returns false on both paths.
     */
    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == 16908332) {
            this@ConversationActivity.onBackPressed()
            false
        } else {
            false
        }
    }

    /**
     * Unregisters the five receivers registered in onCreate. The null checks cover a destroy that
     * happens before they were created.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (conversationAddedReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(conversationAddedReceiver!!)
        }
        if (conversationUpdatedReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(conversationUpdatedReceiver!!)
        }
        if (conversationDeletedReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(conversationDeletedReceiver!!)
        }
        if (messageAddedReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(messageAddedReceiver!!)
        }
        if (messageUpdatedReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(messageUpdatedReceiver!!)
        }
    }

    /**
     * Code 2 resumes photo capture. Code 5 starts video capture. Every other code goes to super.
     */
    public override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            2 -> {
                // Photo capture needs exactly one result, and it must be granted.
                if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startImageCapture(this)
                }
            }
            5 -> {
                // Video capture runs only when exactly two results come back and both are granted.
                if (grantResults.size == 2 &&
                    (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED)) {

                    try {
                        val intent = Intent("android.media.action.VIDEO_CAPTURE")
                        val currentTimeMillis = System.currentTimeMillis()
                        val simpleDateFormat =
                            SimpleDateFormat("yyyyMMdd_HHmmss")
                        val file = "video_" + simpleDateFormat.format(Date(currentTimeMillis))+".mp4"
                        // Unlike photos, the video target always comes from
                        // AppUtils.getStorageFile, whatever the API level. It is stored in
                        // photoFile for the result branch.
                        photoFile = AppUtils.getStorageFile(applicationContext,file,"video/mp4")
                        val authorities =
                            packageName + ".fileprovider"
                        val fileUri: Uri = FileProvider.getUriForFile(this, authorities,photoFile?:File(""))
                        intent.putExtra("output", fileUri as Parcelable)
                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        if (intent.resolveActivity(applicationContext.packageManager) != null) {
                            if (photoFile != null) {
                                intent.putExtra("android.intent.extra.videoQuality", 0)
                                // Request code 4 makes onActivityResult send photoFile as a video
                                // message.
                                startActivityForResult(intent, 4)
                            }
                        }
                    } catch (failVideo: Exception) {
                        failVideo.printStackTrace()
                        telegramLog(
                            "captureVideo",
                            "ConversationActivity",
                            failVideo
                        )
                    }
                }
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Inflates the chat menu but hides the voice call, video call and info items; the call icons
     * in the layout are used instead.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.milatro_menu_chat, menu)
        menu.findItem(R.id.menu_voice_call).isVisible = false
        menu.findItem(R.id.menu_video_call).isVisible = false
        menu.findItem(R.id.menu_info).isVisible = false
        return true
    }

    /**
     * Close clears the current selection and shows the title again. Delete asks for confirmation
     * before removing the selection. Any other view id does nothing.
     */
    public override fun onClick(v: View) {
        val id = v.id
        val i = mode
        // Selection is cleared in place and the adapter is told to redraw, so highlighted rows
        // return to normal.
        if (id == R.id.closeMenuBtn) {
            showTitle()
            if (i == 1
            ) {
                conversationFragment?.adapter?.selectedConversations?.clear()
                conversationFragment?.adapter?.notifyDataSetChanged()
            }
            if (i == 2
            ) {
                chatFragment?.messageAdapter?.selectedMessages?.clear()
                chatFragment?.messageAdapter?.notifyDataSetChanged()
            }
        } else if (id != R.id.deleteBtn) {
        } else if (i == 1
        ) {
            // Everything in this branch is inside one try block. A missing adapter makes the
            // force-unwrap throw, and the error goes to the fragment's logError instead of
            // crashing.
            if(conversationFragment!=null){
                try{
                    val conversations = conversationFragment?.adapter?.selectedConversations
                    var title = conversationFragment!!.getString(R.string.delete_chat)
                    // The title uses the plural form with the count only above one; for example, 3
                    // selected gives delete_chats with "3".
                    if (conversations!!.size > 1
                    ) {
                        title = conversationFragment!!.getString(R.string.delete_chats, conversations.size.toString()+"")
                    }
                    var message = conversationFragment!!.getString(R.string.confirm_delete_conversations)
                    // With exactly one selection, the message comes from the fragment's own
                    // buildDeleteMessage for its selectedConversation instead of the generic text.
                    if (conversations.size == 1
                    ) {
                        val key = conversations.entries.iterator().next()
                        message = conversationFragment!!.buildDeleteMessage(conversationFragment!!.selectedConversation)
                    }

                    val builder = AlertDialog.Builder(conversationFragment!!.requireActivity())
                    builder.setTitle(title)
                    builder.setMessage(message)
                    // The positive button hands the deletion to DialogClickListener with the list
                    // fragment. Cancel uses DialogDismissListener.
                    builder.setPositiveButton(R.string.ok, DialogClickListener(2,conversationFragment!!))
                    builder.setNegativeButton(R.string.cancel, DialogDismissListener(2))
                    val dialog = builder.create()
                    dialog.show()
                }catch (ex:Exception){
                    conversationFragment!!.logError("deleteChats",ex)
                }

            }
        } else if (i == 2
        ) {
            // Nothing is shown when the chat fragment or its adapter's selection is null.
            if(chatFragment!=null){
                val messages = chatFragment!!.messageAdapter?.selectedMessages
                var messages2 = chatFragment!!.getString(R.string.delete_message)
                // Both the title and the message switch to plural forms when more than one message
                // is selected.
                if (messages != null) {
                    if (messages.size > 1
                    ) {
                        messages2 = chatFragment!!.getString(R.string.delete_messages, messages.size.toString()+"")
                    }
                    var message2 = chatFragment!!.getString(R.string.confirm_delete_message)
                    if (messages.size > 1
                    ) {
                        message2 = chatFragment!!.getString(R.string.confirm_delete_messages)
                    }

                    val builder = AlertDialog.Builder(chatFragment!!.requireContext())
                    builder.setTitle(messages2)
                    builder.setMessage(message2)
                    builder.setPositiveButton(R.string.ok, DialogClickListener(1,chatFragment!!))
                    builder.setNegativeButton(R.string.cancel, DialogDismissListener(1))
                    val dialog = builder.create()
                    dialog.show()
                }
            }
        }
    }

    /**
     * Fragment helpers shared with other classes. They take any FragmentActivity and use its
     * support fragment manager.
     */
    companion object {
        const val defaultZero = 0
        /**
         * Each call goes through a_2 with the container id and tag, then runs
         * executePendingTransactions, so the fragment can be found by tag as soon as this returns.
         */
        fun replaceFragment(activity: FragmentActivity, fragment: Fragment, tag: String) {
            val fragmentManager = activity.supportFragmentManager
            val transaction = a_2(fragmentManager)
            transaction.h(R.id.layout_child_activity, fragment, tag)
            transaction.d(tag)
            transaction.l()
            fragmentManager.executePendingTransactions()

        }

        /**
         * Callers must pass the same tag used with replaceFragment.
         */
        @JvmStatic
        fun findFragment(activity: FragmentActivity, tag: String): Fragment? {
            val fragmentManager = activity.supportFragmentManager
            val backStackEntryCount = fragmentManager.backStackEntryCount
            // With an empty back stack this returns null even if a fragment with the tag exists.
            // Otherwise the lookup is by tag alone.
            return if (backStackEntryCount == defaultZero) null else fragmentManager.findFragmentByTag(tag)
        }
    }
}
