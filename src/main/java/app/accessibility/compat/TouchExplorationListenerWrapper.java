/*
 * Adapts a TouchExplorationListener to the platform callback so the manager can hold it. Equality
 * and hashing are delegated to the wrapped listener, so a newly built wrapper can unregister an
 * earlier one. On each state change it updates the accessibility importance of a text field's
 * icon.
 */
package app.accessibility.compat;

import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.TextView;

import java.util.WeakHashMap;

import callbacks.TargetCallback;

import textfield.IconDelegate;

import viewcompat.ViewAccessibility;
import viewcompat.ViewRegistry;

public final class TouchExplorationListenerWrapper implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final TouchExplorationListener wrapped;

    public TouchExplorationListenerWrapper(TouchExplorationListener touchExplorationListener) {
        this.wrapped = touchExplorationListener;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TouchExplorationListenerWrapper)) {
            return false;
        }
        return this.wrapped.equals(((TouchExplorationListenerWrapper) obj).wrapped);
    }

    public final int hashCode() {
        return this.wrapped.hashCode();
    }

    public final void onTouchExplorationStateChanged(boolean z) {
        // The wrapped listener must be a TargetCallback whose target is an IconDelegate, or these
        // casts throw ClassCastException.
        TextView textView = ((IconDelegate) ((TargetCallback) this.wrapped).target).textView;
        // Only a text view without an input type follows the touch exploration state
        if (textView != null && !(textView.getInputType() != 0)) {
            // 1 and 2 are View's IMPORTANT_FOR_ACCESSIBILITY_YES and
            // IMPORTANT_FOR_ACCESSIBILITY_NO: the icon gets 2 while touch exploration is on and 1
            // while it is off.
            int i = 1;
            if (z) {
                i = 2;
            }
            WeakHashMap views = ViewRegistry.views;
            View view = ((IconDelegate) ((TargetCallback) this.wrapped).target).iconView;
            ViewAccessibility.setImportantForAccessibility(view, i);
        }
    }
}
