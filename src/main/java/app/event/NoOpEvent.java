/*
 * Stateless marker with one shared INSTANCE, created when the class loads.
 */
package app.event;

public final class NoOpEvent {
    public static final NoOpEvent INSTANCE = new NoOpEvent();
}
