/*
 * Both fields are final and set once in the constructor, so a posted event cannot change
 * afterwards.
 */
package events;

/** A message on the EventBus: its code (4 = close the payment screens) and an optional text. */
public final class MessageEvent {
    public final int code;
    public final String message;

    public MessageEvent(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
