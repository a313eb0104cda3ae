/*
 * Declaration order sets the ordinals DEFAULT 0, VERY_LOW 1 and HIGHEST 2, which do not follow
 * urgency.
 */
package transport;

/** How urgently an event is sent. */
public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
