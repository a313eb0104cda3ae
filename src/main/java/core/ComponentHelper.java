/*
 * Calls onServiceDisconnected on the given connection with the given name, and does nothing when
 * the connection is null.
 */
package core;

import android.content.ComponentName;
import android.content.ServiceConnection;

/** Delivers a service's loss to its connection off the binder thread (ResponseDispatcher). */
public final class ComponentHelper {
    private ComponentHelper() {
    }

    public static void dispatch(ServiceConnection component, ComponentName name) {
        if (component != null) {
            component.onServiceDisconnected(name);
        }
    }
}
