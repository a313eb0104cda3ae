/*
 * Both keys point at the same byDate instance, so the list order after an add and after an update
 * is identical.
 */
package sorting;

/** The order the conversation list is sorted in after a conversation is added or updated: latest first. */
public final class ConversationSortKeys {
    public static final CompareFunction AFTER_ADD = ConversationComparators.byDate;
    public static final CompareFunction AFTER_UPDATE = ConversationComparators.byDate;

    private ConversationSortKeys() {
    }
}
