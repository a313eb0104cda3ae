package chat.adapter;

/** The host of a ConversationAdapter: the conversation list screen. */
public interface AdapterListener {
}
