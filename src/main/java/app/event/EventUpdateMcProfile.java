package app.event;

/**
 * Posted on EventBus2 after the user's own health profile was saved, so screens showing it can
 * reload.
 */
public final class EventUpdateMcProfile {
}
