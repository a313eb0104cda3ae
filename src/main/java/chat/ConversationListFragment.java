/*
 * Shows one-to-one conversations in a RecyclerView backed by the static conversations list. Each
 * onResume clears that list, shows the progress bar and asks the messaging client for
 * conversations. mergeConversations folds a fetched list into the shared list: it drops group
 * chats, removes duplicate ids and orders the result by date. The view binding made in
 * onCreateView is read by onViewCreated and onResume and released in onDestroyView. A ViewModel
 * supplies the loading state and the conversation to open on the chat screen.
 */
package chat;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.b1_2;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.milatro.messaging.Conversation;
import com.milatro.messaging.User;

import java.util.ArrayList;
import java.util.List;

import app.event.ActionLogger;
import app.enums.AppScreen;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import app.core.CommonUtils;
import app.core.DebugFlags;
import app.attrs.ToastUtils;
import app.payment.model.ErrorReport;
import binding.MultiLayoutBinding;
import chat.adapter.ConversationAdapter;
import gestures.TouchListener;
import unnamed.ClickDispatcher;
import prefs.SessionPrefs;
import reporting.ErrorReportTask;
import kotlin.jvm.internal.Intrinsics;
import sorting.ConversationComparators;
import tasks.ObserverTask;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.chat.view.ConversationActivity;
import vn.fenmelio.velsaren.chat.view.CustomLinearLayoutManager;
import vn.fenmelio.milatro.MyMilatro;

public final class ConversationListFragment extends Fragment implements chat.adapter.AdapterListener {
    /**
     * Static, so it outlives any one fragment instance and is shared by all of them and by the
     * adapter built in onCreateView. onResume clears it and mergeConversations appends to it.
     */
    public static final ArrayList conversations = new ArrayList();
    public boolean hasMore;
    public boolean isLoading;
    public boolean isRefreshing;
    public MultiLayoutBinding binding;
    public ConversationViewModel viewModel;
    public ConversationAdapter adapter;
    /**
     * onResume updates its timestamp and onStop records the CHAT_LIST action with it.
     */
    public final ActionLogger actionLogger = new ActionLogger();
    public boolean firstLoad = true;
    public String searchQuery = "";
    public Conversation selectedConversation;

    /**
     * Keeps only the non-group conversations from list and appends them to the shared list. It
     * then sorts by id, removes neighbours with the same id, and sorts again with the date
     * comparator. The duplicate pass only works because the id sort puts equal ids side by side.
     * Any exception is reported through logError with the tag merge.
     */
    public static final void mergeConversations(ConversationListFragment conversationListFragment, List list) {
        Exception e;
        conversationListFragment.getClass();
        try {
            ArrayList filtered = new ArrayList();
            int size = list.size();
            for (int i = 0; i < size; i++) {
                Conversation conversation = (Conversation) list.get(i);
                if (!conversation.isGroup()) {
                    filtered.add(conversation);
                }
            }
            // A batch with no one-to-one conversations, including an empty one, schedules a task
            // on the UI thread if the fragment is attached. The merge still carries on with
            // nothing to add.
            if (filtered.size() == 0) {
                CommonUtils.runOnUiThreadIfAttached(conversationListFragment, new b1_2(11, conversationListFragment));
            }
            ArrayList merged = conversations;
            merged.addAll(filtered);
            ConversationComparators conversationComparators = ConversationComparators.byId;
            CollectionsKt.sortWith(merged, new FunctionComparator(conversationComparators, 2));
            // Drop neighbouring entries with the same id
            for (int index = merged.size() - 1; index >= 0; ) {
                int previous = index - 1;
                if (index > 0) {
                    String id = ((Conversation) merged.get(index)).getId();
                    String previousId = ((Conversation) merged.get(previous)).getId();
                    if (!(id == null || previousId == null || !Intrinsics.areEqual(id, previousId))) {
                        merged.remove(index);
                    }
                }
                if (previous < 0) {
                    break;
                }
                index = previous;
            }
            ConversationComparators dateComparators = ConversationComparators.byDate;
            // The date comparator sets the final order; the id order only serves the duplicate
            // pass.
            CollectionsKt.sortWith(merged, new FunctionComparator(dateComparators, 3));
        } catch (Exception exception) {
            e = exception;
            conversationListFragment.logError("merge", e);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setHasOptionsMenu(false);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Each required child is looked up in turn and i always holds the id being checked, so the
        // exception at the end names whichever view is missing.
        View inflate = layoutInflater.inflate(R.layout.fragment_conversations, viewGroup, false);
        int i = R.id.btnContactDoctor;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, i);
        if (materialButton != null) {
            i = R.id.llEmptyData;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, i);
            if (linearLayout != null) {
                i = R.id.prLoading;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, i);
                if (progressBar != null) {
                    i = R.id.rcConversationList;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, i);
                    if (recyclerView != null) {
                        // The binding's first to fourth views are the contact button, the
                        // empty-data layout, the progress bar and the list. onResume and
                        // onViewCreated read them back by those positions.
                        this.binding = new MultiLayoutBinding((RelativeLayout) inflate, materialButton, linearLayout, progressBar, recyclerView, 1);
                        Context requireContext = requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                        recyclerView.setLayoutManager(new CustomLinearLayoutManager(requireContext));
                        // A fixed size lets the RecyclerView skip measuring itself again when
                        // adapter contents change.
                        recyclerView.setHasFixedSize(true);
                        ArrayList arrayList = conversations;
                        ConversationAdapter conversationAdapter = new ConversationAdapter(this, arrayList);
                        this.adapter = conversationAdapter;
                        recyclerView.setAdapter(conversationAdapter);
                        // Scoped to this fragment, so the same ConversationViewModel lasts across
                        // configuration changes for as long as the fragment does.
                        this.viewModel = (ConversationViewModel) new ViewModelProvider(this).get(ConversationViewModel.class);
                        recyclerView.setOnTouchListener(new TouchListener(1, this));
                        recyclerView.addOnScrollListener(new ConversationScrollListener(this, progressBar));
                        MultiLayoutBinding multiLayoutBinding = this.binding;
                        if (multiLayoutBinding != null) {
                            return (RelativeLayout) multiLayoutBinding.container;
                        }
                        return null;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the binding once the view is gone. onResume and onViewCreated assert that it is
        // non-null, so both depend on a live view.
        this.binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.actionLogger.updateTimestamp();
        MultiLayoutBinding multiLayoutBinding = this.binding;
        Intrinsics.checkNotNull(multiLayoutBinding);
        LinearLayout linearLayout = (LinearLayout) multiLayoutBinding.secondView;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.llEmptyData");
        MultiLayoutBinding recyclerBinding = this.binding;
        Intrinsics.checkNotNull(recyclerBinding);
        RecyclerView recyclerView = (RecyclerView) recyclerBinding.fourthView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rcConversationList");
        MultiLayoutBinding progressBinding = this.binding;
        Intrinsics.checkNotNull(progressBinding);
        ProgressBar progressBar = (ProgressBar) progressBinding.thirdView;
        Intrinsics.checkNotNullExpressionValue(progressBar, "binding.prLoading");
        progressBar.setVisibility(View.VISIBLE);
        // Each resume rebuilds the list from scratch. The shared list is emptied and the adapter
        // told before the new fetch, so old rows are not shown while loading.
        conversations.clear();
        this.adapter.notifyDataSetChanged();
        // Requests conversations with a count of 15. The callback receives the list, the empty
        // view and the progress bar so it can update them.
        MyMilatro.INSTANCE.getClient().getLastConversations(15, new ConversationsCallback(this, recyclerView, linearLayout, progressBar));
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Pairs with updateTimestamp in onResume and records the CHAT_LIST screen when the
        // fragment stops.
        this.actionLogger.recordAction(AppScreen.CHAT_LIST, null);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        androidx.lifecycle.LiveData loadingState;
        LifecycleOwner viewLifecycleOwner;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        ConversationViewModel conversationViewModel = this.viewModel;
        // Both observers use the view lifecycle owner, so they end when the view is destroyed and
        // are registered again on the next onViewCreated.
        if (!(conversationViewModel == null || (loadingState = conversationViewModel.loadingStateView) == null)) {
            viewLifecycleOwner = getViewLifecycleOwner();
            androidx.fragment.app.k_2 stateHandler = new androidx.fragment.app.k_2(10, this);
            loadingState.observe(viewLifecycleOwner, new ObserverTask(5, stateHandler));
        }
        if (conversationViewModel != null) {
            // The conversation that a tapped row loads (ConversationViewHolder) opens on the chat screen, as openChat opens one.
            conversationViewModel.dataState.observe(getViewLifecycleOwner(), conversation -> startActivity(
                    new Intent(requireContext(), ConversationActivity.class).putExtra("conversation", (Conversation) conversation)));
        }
        ConversationAdapter conversationAdapter = this.adapter;
        if (conversationAdapter != null) {
            // Registers this fragment as the adapter's listener once the view exists.
            conversationAdapter.listener = this;
        }
        MultiLayoutBinding multiLayoutBinding = this.binding;
        Intrinsics.checkNotNull(multiLayoutBinding);
        ((MaterialButton) multiLayoutBinding.firstView).setOnClickListener(new ClickDispatcher(11, this));
    }

    /**
     * Builds the text for the delete confirmation. A non-empty conversation name is used as it is.
     * Otherwise participant names are joined with commas, and the user id stands in for a name
     * that is null or blank. Group chats list every participant; other chats skip the participant
     * whose user id equals the stored username preference. Example: a group with participant names
     * P and blank, the blank one with id u7, gives P,u7.
     */
    public final String buildDeleteMessage(Conversation conversation) {
        List<User> list;
        String str;
        String name = conversation != null ? conversation.getName() : null;
        if (name == null || name.length() == 0) {
            name = "";
            try {
                if (conversation != null) {
                    list = conversation.getParticipants();
                } else {
                    list = null;
                }
                if (list == null) {
                    list = new ArrayList<>();
                }
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    String participantName = list.get(i).getName();
                    if (participantName != null) {
                        // Trim whitespace to detect a blank participant name
                        int length = participantName.length() - 1;
                        int start = 0;
                        boolean startFound = false;
                        while (start <= length) {
                            // The current front or back character counts as blank when it is at or
                            // below a space. Example: for a name of two spaces, start passes both
                            // characters and reaches 2, which is beyond length 1. The substring is
                            // then empty and the user id is used instead.
                            boolean isBlank = Intrinsics.compare(participantName.charAt(!startFound ? start : length), ' ') <= 0;
                            if (!startFound) {
                                if (!isBlank) {
                                    startFound = true;
                                } else {
                                    start++;
                                }
                            } else if (!isBlank) {
                                break;
                            } else {
                                length--;
                            }
                        }
                        if (participantName.subSequence(start, length + 1).toString().length() == 0) {
                            participantName = list.get(i).getUserId();
                        }
                    } else {
                        participantName = list.get(i).getUserId();
                    }
                    if (conversation != null && conversation.isGroup()) {
                        name = name + participantName + ',';
                    } else {
                        User user = list.get(i);
                        SharedPreferences sharedPreferences = SessionPrefs.preferences;
                        // Throws if SessionPrefs has no preferences loaded. The surrounding catch
                        // reports this under getDeleteMsg.
                        Intrinsics.checkNotNull(sharedPreferences);
                        String string = sharedPreferences.getString("com.milatro.sample.prefs.username", "");
                        if (!Intrinsics.areEqual(user != null ? user.getUserId() : null, string)) {
                            name = name + participantName + ',';
                        }
                    }
                }
                // Removes the single trailing comma left by the loop.
                if (name != null && name.length() > 0) {
                    name = name.substring(0, name.length() - 1);
                    Intrinsics.checkNotNullExpressionValue(name, "this as java.lang.String…ing(startIndex, endIndex)");
                }
            } catch (Exception e) {
                logError("getDeleteMsg", e);
            }
        }
        // A null or non-group conversation gets the chat-with prompt; only a group conversation
        // gets the group prompt.
        if (conversation == null || !conversation.isGroup()) {
            str = getString(R.string.confirm_delete_chat_with, name);
            Intrinsics.checkNotNullExpressionValue(str, "{\n            getString(\u2026with, convName)\n        }");
        } else {
            str = getString(R.string.delete_group_chat, name);
            Intrinsics.checkNotNullExpressionValue(str, "{\n            getString(\u2026chat, convName)\n        }");
        }
        return str;
    }

    /**
     * Reports only when DebugFlags.enabled is set, launching an ErrorReportTask on the IO
     * dispatcher in GlobalScope without blocking the caller. Otherwise the error is dropped.
     */
    public final void logError(String str, Exception exc) {
        ErrorReport errorReport = new ErrorReport(ConversationListFragment.class.getSimpleName(), str, exc.getMessage());
        if (DebugFlags.enabled) {
            ToastUtils.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), new ErrorReportTask(errorReport, null), 2);
        }
    }
}
