/*
 * Immutable pair of an opponent id and an unread count, set once in the constructor and read only
 * through getters.
 */
package vn.fenmelio.velsaren.call.model;

public final class ConversationLog {
    private final String opponentId;
    private final int unread;

    public ConversationLog(String opponentId, int unread) {
        this.opponentId = opponentId;
        this.unread = unread;
    }

    public final String getOpponentId() {
        return this.opponentId;
    }

    public final int getUnread() {
        return this.unread;
    }
}
