/*
 * Adds and removes touch-exploration listeners on an AccessibilityManager by wrapping each one in
 * a new TouchExplorationListenerWrapper, and returns the manager's boolean result.
 */
package app.accessibility.compat;

import android.view.accessibility.AccessibilityManager;

public abstract class AccessibilityManagerCompat {
    public static boolean addTouchExplorationListener(AccessibilityManager accessibilityManager, TouchExplorationListener touchExplorationListener) {
        return accessibilityManager.addTouchExplorationStateChangeListener(new TouchExplorationListenerWrapper(touchExplorationListener));
    }

    /**
     * Removal works with a fresh wrapper because wrapper equality follows the wrapped listener.
     */
    public static boolean removeTouchExplorationListener(AccessibilityManager accessibilityManager, TouchExplorationListener touchExplorationListener) {
        return accessibilityManager.removeTouchExplorationStateChangeListener(new TouchExplorationListenerWrapper(touchExplorationListener));
    }
}
