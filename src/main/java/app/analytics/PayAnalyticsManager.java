/*
 * Exposes UserPreferences.instance through a static getter; the private constructor keeps the
 * class from being instantiated.
 */
package app.analytics;

import app.event.UserPreferences;

/** Hands the payment models the session store that holds the PayMe account state. */
public final class PayAnalyticsManager {
    private PayAnalyticsManager() {
    }

    public static UserPreferences getAppSettings() {
        return UserPreferences.instance;
    }
}
