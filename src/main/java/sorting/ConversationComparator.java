/*
 * Orders chat items by timestamp: caseId picks both the item type and the direction, and an item
 * of the other type fails the cast with ClassCastException.
 */
package sorting;

import java.util.Comparator;

import com.milatro.messaging.Conversation;
import com.milatro.messaging.Message;

/**
 * R8-merged Comparator of the chat lists.
 * Cases 10, 12, 13, 14: conversations, the one with the latest message first.
 * Cases 11, 15, 18: messages, oldest first, so the newest is last.
 */
public final class ConversationComparator implements Comparator<Object> {
    public final int caseId;

    public ConversationComparator(int caseId) {
        this.caseId = caseId;
    }

    @Override
    public int compare(Object first, Object second) {
        switch (caseId) {
            case 11:
            case 15:
            case 18:
                return Long.compare(((Message) first).getCreatedAt(), ((Message) second).getCreatedAt());
            default:
                // The arguments are swapped to sort newest first: updateAt 200 against 100 gives
                // Long.compare(100, 200) = -1, so the conversation at 200 comes first.
                return Long.compare(((Conversation) second).getUpdateAt(), ((Conversation) first).getUpdateAt());
        }
    }
}
