/*
 * A conversation screen fragment built on the messaging client. onViewCreated gets the
 * conversation from its arguments or from the server. loadConversation fetches the latest page and
 * rebuilds the shared messages list that MessageAdapter renders, and send appends outgoing
 * messages to that same list. Client callbacks are posted to the UI thread through onUi, and
 * ChatSession's open-chat flags follow onResume and onPause. The service availability loaded
 * alongside decides whether calls to the doctor can start, and launchers and listener classes
 * report back through the public fields and methods.
 */
package chat;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.milatro.MilatroClient;
import com.milatro.exception.MilatroError;
import com.milatro.messaging.Conversation;
import com.milatro.messaging.Message;
import com.milatro.messaging.User;
import com.milatro.messaging.listeners.CallbackListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import api2.ApiProvider;
import app.media.MediaItem;
import app.media2.MediaViewModel;
import app.brivevel.payment.ReOrderBriveVelContract;
import app.core.DateFormatter;
import app.marketplace2.PaymentResultContract;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import chat.adapter.MediaSheetController;
import session.ChatSession;
import chat.adapter.MessageAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import vn.fenmelio.velsaren.chat.model.DataItem;
import vn.fenmelio.velsaren.chat.model.Image;
import vn.fenmelio.milatro.MyMilatro;
import vn.fenmelio.milatro.CallStarter;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.chat.model.PackageMedicalServiceChat;
import vn.fenmelio.velsaren.chat.model.ServiceAvailabilityResponse;
import kotlin.jvm.functions.Function1;

/**
 * One conversation of the chat screen (ConversationActivity), opened with the "conversation" or
 * "convId" argument: its messages, newest last, and the input that sends text, photos, videos and
 * the calls to the doctor.
 */
public final class ChatFragment extends Fragment {
    public static final int DEFAULT_VALUE = 0;
    public static final int CLASS_INIT = 0;
    /** Messages asked for per page. */
    private static final int PAGE_SIZE = 50;

    public Conversation conversation;
    /**
     * Shared by reference with MessageAdapter, so every change here must be followed by a notify
     * call on the adapter.
     */
    public final ArrayList<Message> messages = new ArrayList<>();
    /**
     * Null until the first loadConversation, which sets it whenever it sets conversation, so send
     * can rely on it once conversation is non-null.
     */
    public MessageAdapter messageAdapter;
    public RecyclerView messagesRecyclerView;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public EditText messageInput;
    public View noMessageView;
    public View loadingProgress;
    public View firstTimeLayout;
    public View actionView;
    public View layoutHiddenLabel;
    public Dialog dialog;
    public ConversationViewModel viewModel;
    public ServiceAvailabilityResponse serviceAvailability;
    public PackageMedicalServiceChat medicalServiceChat;
    public String actionType;
    public String lastActionLabel;
    public String messageText = "";
    public String conversationKey;
    public String channel;
    public int selectedPosition = -1;
    public int messageCount;
    public int unreadCount;
    public boolean isInvoicePending;
    public boolean isInCall;
    public boolean skipPurchaseCheck;
    /**
     * True only while a page request is pending.
     */
    public boolean isLoading;
    /**
     * True when the last page held at least PAGE_SIZE messages.
     */
    public boolean hasMoreMessages;
    public boolean isRefreshing;
    public boolean isScrolling;
    public boolean isScrollLocked;

    /** Service details of this chat, set once loaded; while present a tap on the input offers the doctor's calls. */
    public Object serviceInfo;

    /** Payment screen of a marketplace order (ChatOrderStatusHandler 1); its result goes to ActivityResultHandler 1. */
    public final ActivityResultLauncher galleryLauncher = registerForActivityResult(new PaymentResultContract(), new ActivityResultHandler(this, 1));
    /** Re-order of a finished instant call (ChatOrderStatusHandler 2); the invoice id goes to ActivityResultHandler 0. */
    public final ActivityResultLauncher cameraLauncher = registerForActivityResult(new ReOrderBriveVelContract(), new ActivityResultHandler(this, 0));

    public MessageAdapter getMessageAdapter() {
        return messageAdapter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is scoped to this fragment, so it survives configuration changes but not
        // the fragment's removal.
        viewModel = new ViewModelProvider(this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication()))
                .get(ConversationViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat, container, false);
        messagesRecyclerView = view.findViewById(R.id.messagesRecyclerView);
        recyclerView = messagesRecyclerView;
        layoutManager = new LinearLayoutManager(requireContext());
        // Stacking from the end keeps the newest messages at the bottom, and a short list stays
        // anchored there.
        layoutManager.setStackFromEnd(true);
        messagesRecyclerView.setLayoutManager(layoutManager);
        messageInput = view.findViewById(R.id.messageInput);
        noMessageView = view.findViewById(R.id.noMessageView);
        loadingProgress = view.findViewById(R.id.loadingProgress);
        firstTimeLayout = view.findViewById(R.id.firstTimeLayout);
        actionView = view.findViewById(R.id.actionView);
        layoutHiddenLabel = view.findViewById(R.id.layoutHiddenLabel);
        view.findViewById(R.id.btnSend).setOnClickListener(v -> sendTextMessage());
        view.findViewById(R.id.btnAttach).setOnClickListener(v -> showAttachmentMenu());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments nothing is loaded and the screen stays empty.
        if (arguments == null) {
            return;
        }
        Conversation given = (Conversation) arguments.getSerializable("conversation");
        String convId = arguments.getString("convId");
        MilatroClient client = MyMilatro.getClient();
        // A passed conversation wins over convId, and convId needs a connected client, otherwise
        // nothing loads.
        if (given != null) {
            loadConversation(given, true, true);
        } else if (convId != null && client != null) {
            client.getConversationFromServer(convId, new CallbackListener<Conversation>() {
                @Override
                public void onSuccess(Conversation result) {
                    // Posted through onUi, so the answer is dropped if the fragment left
                    // meanwhile.
                    onUi(() -> loadConversation(result, true, true));
                }

                @Override
                public void onError(MilatroError error) {
                    // A failed fetch is only logged, and the screen stays empty.
                    logError("getConversationFromServer", new Exception(error.getMessage()));
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ChatSession.isChatOpen = true;
        ChatSession.openConversationId = conversation != null ? conversation.getId() : null;
    }

    @Override
    public void onPause() {
        ChatSession.isChatOpen = false;
        ChatSession.openConversationId = null;
        super.onPause();
    }

    /** Shows conv and loads its latest page of messages; scrollToEnd moves to the newest one. */
    public void loadConversation(Conversation conv, boolean refresh, boolean scrollToEnd) {
        // Does nothing for a null conversation or a detached fragment, since the adapter needs a
        // Context.
        if (conv == null || getContext() == null) {
            return;
        }
        conversation = conv;
        if (refresh) {
            // What the service with the other participant allows (the call buttons), as UpdateAdapterAction asks it.
            loadServiceAvailability();
        }
        // A conversation fetched from the server can arrive after onResume, so the open id is also
        // set here.
        if (isResumed()) {
            ChatSession.openConversationId = conv.getId();
        }
        // A refresh or the first load starts from an empty list with a new adapter; otherwise the
        // new page merges into the current one.
        if (refresh || messageAdapter == null) {
            messages.clear();
            messageAdapter = new MessageAdapter(requireContext(), messages, conv);
            messagesRecyclerView.setAdapter(messageAdapter);
        }
        MilatroClient client = MyMilatro.getClient();
        if (client == null) {
            return;
        }
        // Without a client the adapter stays empty and no progress is shown.
        isLoading = true;
        loadingProgress.setVisibility(View.VISIBLE);
        conv.getLastMessages(client, PAGE_SIZE, new CallbackListener<List<Message>>() {
            @Override
            public void onSuccess(List<Message> result) {
                onUi(() -> {
                    isLoading = false;
                    loadingProgress.setVisibility(View.GONE);
                    // A full page of 50 sets hasMoreMessages, and 49 clears it.
                    hasMoreMessages = result.size() >= PAGE_SIZE;
                    // Merge first, then re-add the separators, then count, so messageCount
                    // includes the date rows.
                    mergeMessages(result, ChatFragment.this);
                    addTempDateMessages(ChatFragment.this, messages, false);
                    messageCount = messages.size();
                    noMessageView.setVisibility(messages.isEmpty() ? View.VISIBLE : View.GONE);
                    messageAdapter.notifyDataSetChanged();
                    if (scrollToEnd && !messages.isEmpty()) {
                        messagesRecyclerView.scrollToPosition(messages.size() - 1);
                    }
                    // Read marking runs after the list is final, so it looks at the newest real
                    // message.
                    markLastReceivedAsRead(messages, ChatFragment.this);
                });
            }

            @Override
            public void onError(MilatroError error) {
                isLoading = false;
                onUi(() -> loadingProgress.setVisibility(View.GONE));
                logError("getLastMessages", new Exception(error.getMessage()));
            }
        });
    }

    /** Adds the loaded messages not shown yet, keeping the list ordered by sequence. */
    public static void mergeMessages(List<Message> loaded, ChatFragment fragment) {
        // shown is the fragment's own list, so the adapter sees the changes after its next notify.
        ArrayList<Message> shown = fragment.messages;
        for (Message message : loaded) {
            boolean present = false;
            for (Message old : shown) {
                // Matching is by id only, so a loaded message with a null id is never found and is
                // always added.
                if (old.getId() != null && old.getId().equals(message.getId())) {
                    present = true;
                    break;
                }
            }
            if (!present) {
                shown.add(message);
            }
        }
        // Old separators are dropped before sorting so they cannot land between messages;
        // addTempDateMessages inserts fresh ones.
        shown.removeIf(m -> m.getType() == Message.Type.TEMP_DATE);
        // Ascending sequence puts the oldest message first and the newest last.
        shown.sort((a, b) -> Long.compare(a.getSequence(), b.getSequence()));
    }

    /** Puts a date separator (a TEMP_DATE message) before the first message of each day. */
    public static void addTempDateMessages(ChatFragment fragment, List<Message> list, boolean keepExisting) {
        // With keepExisting false any old separators are removed first; with true they stay and
        // are skipped below.
        if (!keepExisting) {
            list.removeIf(m -> m.getType() == Message.Type.TEMP_DATE);
        }
        Calendar previous = null;
        for (int i = 0; i < list.size(); i++) {
            Message message = list.get(i);
            if (message.getType() == Message.Type.TEMP_DATE) {
                continue;
            }
            // previous holds the calendar of the last separator added, so a separator goes in only
            // when this message's calendar is later than that one.
            Calendar day = DateFormatter.toCalendar(new Date(message.getCreatedAt()));
            if (previous == null || day.after(previous)) {
                Message separator = new Message(Message.Type.TEMP_DATE);
                separator.setCreatedAt(day.getTimeInMillis());
                // Inserting at i pushes the message to i + 1, and the extra i++ steps past it.
                // With [m1, m2] and a separator put before m1, the loop next looks at m2.
                list.add(i, separator);
                i++;
                previous = day;
            }
        }
    }

    /** Marks the conversation read once its newest message came from the other side. */
    public static void markLastReceivedAsRead(List<Message> list, ChatFragment fragment) {
        MilatroClient client = MyMilatro.getClient();
        Conversation conv = fragment.conversation;
        if (list.isEmpty() || client == null || conv == null) {
            return;
        }
        // Separators always sit before their message, so after addTempDateMessages the last
        // element is a real message.
        Message last = list.get(list.size() - 1);
        // A null sender, or a message from this user, leaves the read state untouched.
        if (last.getSenderId() != null && !last.getSenderId().equals(client.getUserId())) {
            // ChatStatusListener kind 4 receives the outcome of markAllAsRead.
            conv.markAllAsRead(client, new ChatStatusListener(fragment, 4));
        }
    }

    public void sendTextMessage() {
        messageText = messageInput.getText().toString().trim();
        if (messageText.isEmpty()) {
            return;
        }
        // Each message type passes its own kind to ChatStatusListener: 2 for text, 5 for photo and
        // 6 for video.
        send(new Message(messageText), 2);
        messageInput.setText("");
    }

    public void sendPhotoMessage(String path) {
        Message message = new Message(Message.Type.PHOTO);
        message.setFilePath(path);
        send(message, 5);
    }

    public void sendVideoMessage(File file) {
        Message message = new Message(Message.Type.VIDEO);
        message.setFilePath(file.getAbsolutePath());
        send(message, 6);
    }

    public void handleImage(String path) {
        sendPhotoMessage(path);
    }

    public void handleVideo(File file) {
        sendVideoMessage(file);
    }

    private void send(Message message, int statusAction) {
        MilatroClient client = MyMilatro.getClient();
        // With no conversation or client, nothing is sent or added to the list.
        if (conversation == null || client == null) {
            return;
        }
        // The message is shown at once, before the client reports the outcome, which goes to
        // ChatStatusListener.
        conversation.sendMessage(client, message, new ChatStatusListener(this, statusAction));
        messages.add(message);
        noMessageView.setVisibility(View.GONE);
        // Only the new row is announced, so existing rows keep their views.
        messageAdapter.notifyItemInserted(messages.size() - 1);
        messagesRecyclerView.scrollToPosition(messages.size() - 1);
    }

    /** "CALL" and "CALL_VIDEO" call the doctor of the open service; other actions are only kept. */
    public void setActionType(String type) {
        actionType = type;
        // Other types are only stored here; handleServiceStatus reads actionType later.
        if ("CALL".equals(type) || "CALL_VIDEO".equals(type)) {
            // Uses the last availability that handleServiceStatus stored, and while it is null no
            // call starts.
            startCall("CALL_VIDEO".equals(type), serviceAvailability);
        }
    }

    /** Opens the outgoing call to the doctor, when the open service allows that kind of call. */
    public void startCall(boolean isVideo, ServiceAvailabilityResponse availability) {
        // Needs the doctor's id and the flag that matches the call kind: canVideo for video and
        // canCall for voice.
        if (availability == null || availability.getDoctorMilatroUserId() == null
                || !(isVideo ? availability.getCanVideo() : availability.getCanCall())) {
            return;
        }
        CallStarter.startCall(requireContext(), availability.getDoctorMilatroUserId(), isVideo, null, null);
    }

    /**
     * Opens the attachment dialog: the media sheet (its first row the camera) above the menu whose taps
     * ConversationItemClickListener handles by position (0 camera, 1 gallery, 2 not supported).
     */
    public void showAttachmentMenu() {
        RecyclerView list = new RecyclerView(requireContext());
        list.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        ArrayList<DataItem> recent = new ArrayList<>();
        MediaSheetController media = new MediaSheetController(requireActivity(), this, recent);
        list.setAdapter(media);
        // The sheet's recent photos: the gallery's images, newest first, as MediaViewModel loads them.
        new ViewModelProvider(this).get(MediaViewModel.class).loadImages(requireContext(), 0, (Function1<List<MediaItem>, Object>) images -> {
            // Images arrive later through the callback, so the sheet opens with an empty strip
            // that fills in.
            for (MediaItem image : images) recent.add(new Image(image.getPath()));
            media.notifyDataSetChanged();
            return kotlin.Unit.INSTANCE;
        });
        android.widget.LinearLayout content = new android.widget.LinearLayout(requireContext());
        content.setOrientation(android.widget.LinearLayout.VERTICAL);
        android.widget.ListView menu = new android.widget.ListView(requireContext());
        menu.setAdapter(new android.widget.ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1,
                new String[] {getString(R.string.photo), getString(R.string.chatcall_gallery_title), getString(R.string.video)}));
        menu.setOnItemClickListener(new ConversationItemClickListener(this, content));
        content.addView(list);
        content.addView(menu);
        BottomSheetDialog sheet = new BottomSheetDialog(requireContext());
        sheet.setContentView(content);
        // Stored in dialog, replacing any earlier one.
        dialog = sheet;
        sheet.show();
    }

    /** Offers a voice or video call to the doctor of the open service. */
    public void showDoctorContactDialog() {
        String[] items = {getString(R.string.tv_cuoc_goi_di), getString(R.string.video)};
        // Position 0 asks for a voice call and any other position for a video call; both go
        // through setActionType.
        dialog = new android.app.AlertDialog.Builder(requireContext())
                .setItems(items, (d, which) -> setActionType(which == 0 ? "CALL" : "CALL_VIDEO"))
                .show();
    }

    /**
     * Acts on the pending action once the service state is known: call starts the call, openKeyboard
     * focuses the input, an "attach" action opens the media sheet. Nothing happens while chat is not allowed.
     */
    public void handleServiceStatus(ServiceAvailabilityResponse availability, boolean call, boolean openKeyboard) {
        // Stored even when chat is not allowed, so later call requests see the latest state.
        serviceAvailability = availability;
        if (availability == null || !availability.getCanChat()) {
            return;
        }
        // Only one action runs: a call first, then the keyboard, then the attach sheet.
        if (call) {
            startCall("CALL_VIDEO".equals(actionType), availability);
        } else if (openKeyboard && messageInput != null) {
            messageInput.requestFocus();
            ((android.view.inputmethod.InputMethodManager) requireContext()
                    .getSystemService(android.content.Context.INPUT_METHOD_SERVICE))
                    .showSoftInput(messageInput, 0);
        } else if ("attach".equals(actionType)) {
            showAttachmentMenu();
        }
    }

    /** Loads the latest page of messages of the open conversation into the current adapter. */
    public void loadMessages() {
        // There is no refresh, so the adapter and availability are kept, and a null conversation
        // returns at once.
        loadConversation(conversation, false, true);
    }

    /** Asks the server what the service with the other participant allows now; LiveDataObserver 0 applies the answer. */
    public void loadServiceAvailability() {
        MilatroClient client = MyMilatro.getClient();
        if (client == null || conversation == null || getContext() == null) {
            return;
        }
        // peerId ends as the last participant other than this user, and with none it stays null.
        String peerId = null;
        for (User user : conversation.getParticipants()) {
            if (!client.getUserId().equals(user.getUserId())) {
                peerId = user.getUserId();
            }
        }
        // The request runs on the io scheduler and its answer is handled on the main thread, where
        // views can be touched.
        ApiProvider.provideApi(requireContext()).checkMkServiceAvailableSingle(client.getUserId(), peerId).toSingle()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> new LiveDataObserver(0, this).onChanged(response),
                        error -> logError("loadServiceAvailability", new Exception(error)));
    }

    private void onUi(Runnable block) {
        android.app.Activity activity = getActivity();
        // Blocks for a detached fragment are dropped, so late callbacks cannot touch destroyed
        // views.
        if (activity != null && isAdded()) {
            activity.runOnUiThread(block);
        }
    }

    /**
     * Errors are only logged under the ChatFragment tag, and nothing is shown to the user.
     */
    public void logError(String where, Exception e) {
        Log.e("ChatFragment", where, e);
    }

    /**
     * Shows (reveal) or hides the attachment dialog's view with a circular animation from its
     * bottom-right corner; hiding dismisses the dialog once the animation ends.
     */
    public void animateDialogReveal(View view, boolean reveal, Dialog dialog) {
        // The circle is centred on the bottom-right corner. A 300 by 400 view gives radius 500,
        // which grows from 0 to 500 to reveal and shrinks back to hide.
        int cx = view.getWidth();
        int cy = view.getHeight();
        float radius = (float) Math.hypot(cx, cy);
        android.animation.Animator animator = android.view.ViewAnimationUtils.createCircularReveal(view, cx, cy, reveal ? 0f : radius, reveal ? radius : 0f);
        if (!reveal) {
            animator.addListener(new android.animation.AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(android.animation.Animator animation) {
                    // Hiding ends invisible and closes the dialog only after the animation, so the
                    // shrink is seen.
                    view.setVisibility(View.INVISIBLE);
                    if (dialog != null) dialog.dismiss();
                }
            });
        }
        // Made visible in both directions, since a hidden view would not show the animation.
        view.setVisibility(View.VISIBLE);
        animator.start();
    }
}
