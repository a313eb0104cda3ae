/*
 * Keeps one ServiceConnection, fixed at construction, for code that later needs to reach it.
 */
package core;

import android.content.ServiceConnection;

/** Holds the service connection that a deferred ComponentName is handed to (ResponseDispatcher). */
public class ComponentHolder {
    public final ServiceConnection component;

    public ComponentHolder(ServiceConnection component) {
        this.component = component;
    }
}
