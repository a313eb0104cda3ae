/*
 * Passes only an event equal to Boolean.TRUE; false, null and any non-Boolean object give false.
 */
package startup;

import kotlin.jvm.functions.Function1;

/** Lets through the network-available events of the application's event stream. */
public final class EventFilter implements Function1<Object, Boolean> {
    public static final EventFilter INSTANCE = new EventFilter();

    private EventFilter() {
    }

    @Override
    public Boolean invoke(Object event) {
        return Boolean.TRUE.equals(event);
    }
}
