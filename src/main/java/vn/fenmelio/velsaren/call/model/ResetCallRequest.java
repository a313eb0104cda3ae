/*
 * Immutable request body with a from number and a to number. SyncCallConversationJob fills from
 * with the opponent and to with the current user id.
 */
package vn.fenmelio.velsaren.call.model;

public final class ResetCallRequest {
    private final String fromNumber;
    private final String toNumber;

    public ResetCallRequest(String fromNumber, String toNumber) {
        this.fromNumber = fromNumber;
        this.toNumber = toNumber;
    }

    public final String getFromNumber() {
        return this.fromNumber;
    }

    public final String getToNumber() {
        return this.toNumber;
    }
}
