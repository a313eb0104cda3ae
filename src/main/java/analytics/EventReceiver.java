/*
 * Single-method sink for named analytics events and their parameter bundles.
 */
package analytics;

import android.os.Bundle;

/** Receives each analytics event logged, by name with its parameters. */
public interface EventReceiver {
    void onEvent(Bundle params, String name);
}
