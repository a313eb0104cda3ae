/*
 * Implementations get only the new value, not the previous one.
 */
package app.request;

/**
 * Told when a watched state (e.g. network connectivity) turns on or off.
 */
public interface StateListener {
    void onStateChanged(boolean isActive);
}
