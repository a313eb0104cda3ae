/*
 * Runs posted work against a ChatFragment, chosen by caseId. Cases 0 and 1 both refresh the whole
 * message list through the adapter. Any other value scrolls the list to its last message. If the
 * adapter or RecyclerView is missing at run time, the task does nothing, so it can run after views
 * are gone.
 */
package chat;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class RunnableTask implements Runnable {
    public final int caseId;
    public final ChatFragment fragment;

    public RunnableTask(ChatFragment chatFragment, int i) {
        this.caseId = i;
        this.fragment = chatFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.caseId;
        ChatFragment chatFragment = this.fragment;
        switch (i) {
            case 0:
                int i2 = ChatFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(chatFragment, "this$0");
                RecyclerView.Adapter adapter = chatFragment.messageAdapter;
                if (adapter != null) {
                    // notifyDataSetChanged rebinds every visible row rather than only the changed
                    // items.
                    adapter.notifyDataSetChanged();
                    return;
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(chatFragment, "this$0");
                RecyclerView.Adapter adapter2 = chatFragment.messageAdapter;
                if (adapter2 != null) {
                    adapter2.notifyDataSetChanged();
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(chatFragment, "this$0");
                RecyclerView recyclerView = chatFragment.messagesRecyclerView;
                if (recyclerView != null) {
                    // The position is read when the task runs, not when it was posted. With 10
                    // messages it scrolls to position 9.
                    recyclerView.scrollToPosition(chatFragment.messages.size() - 1);
                    return;
                }
                return;
        }
    }
}
