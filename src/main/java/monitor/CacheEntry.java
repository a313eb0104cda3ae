/*
 * Bundles a Tracker, a StateListener and a mutable active flag that starts false; the two
 * references are fixed at construction.
 */
package monitor;

import app.request.StateListener;

import tracking.Tracker;

/**
 * Connectivity state from API 24 on: active is the last known state, and listener hears each
 * change of it.
 */
public final class CacheEntry {
    public boolean active;
    public final Tracker connectivityManager;
    public final StateListener listener;

    public CacheEntry(Tracker connectivityManager, StateListener listener) {
        this.connectivityManager = connectivityManager;
        this.listener = listener;
    }
}
