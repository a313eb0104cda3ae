/*
 * Both fields are volatile statics, so a change made on one thread is seen by other threads
 * without locking.
 */
package session;

/** Which conversation the chat screen shows right now, so its new messages are marked read. */
public final class ChatSession {
    public static volatile boolean isChatOpen;
    public static volatile String openConversationId;

    private ChatSession() {
    }
}
