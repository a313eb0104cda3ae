/*
 * Two shared instances differ only in the flag that invoke reads: byDate compares getUpdateAt with
 * the arguments swapped, and byId compares ids as strings.
 */
package sorting;

import com.milatro.messaging.Conversation;

/** Compare functions of the conversation list: byId groups equal ids, byDate puts the latest first. */
public final class ConversationComparators extends CompareFunction {
    public static final ConversationComparators byId = new ConversationComparators(false);
    public static final ConversationComparators byDate = new ConversationComparators(true);

    private final boolean byUpdateTime;

    private ConversationComparators(boolean byUpdateTime) {
        this.byUpdateTime = byUpdateTime;
    }

    @Override
    public Integer invoke(Object first, Object second) {
        Conversation a = (Conversation) first;
        Conversation b = (Conversation) second;
        if (byUpdateTime) {
            return Long.compare(b.getUpdateAt(), a.getUpdateAt());
        }
        // A null id is compared as an empty string, which sorts before any non-empty id, so
        // conversations without an id gather at the start.
        String idA = a.getId() == null ? "" : a.getId();
        String idB = b.getId() == null ? "" : b.getId();
        return idA.compareTo(idB);
    }
}
