/*
 * Holds a final name string and a flag marking group conversations.
 */
package chat;

public final class ConversationItem {
    public final String name;
    public final boolean isGroup;

    public ConversationItem(String name, boolean isGroup) {
        this.name = name;
        this.isGroup = isGroup;
    }
}
