/*
 * Wraps platform accessibility actions so each one carries an action id, an optional command
 * callback and an optional arguments class, and builds a platform
 * AccessibilityNodeInfo.AccessibilityAction whenever none is supplied. The static initializer runs
 * through the standard action ids once at class load and keeps eight of the wrappers in public
 * fields. Entries gated on SDK level fall back to a freshly built action when the device is older
 * than the platform constant. Equality, hashing, getId and getLabel all read through the wrapped
 * action, while toString gets a readable name from NodeInfoCompat.
 */
package app.accessibility.compat;

import android.os.Build;
import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilityActionCompat {
    public static final AccessibilityActionCompat click;
    public static final AccessibilityActionCompat collapse;
    public static final AccessibilityActionCompat dismiss;
    public static final AccessibilityActionCompat expand;
    public static final AccessibilityActionCompat scrollBackward;
    public static final AccessibilityActionCompat scrollDown;
    public static final AccessibilityActionCompat scrollForward;
    public static final AccessibilityActionCompat scrollUp;
    /**
     * getId and getLabel cast this to AccessibilityNodeInfo.AccessibilityAction, so a non-null obj
     * of any other type passed to the constructor fails there with ClassCastException.
     */
    public final Object action;
    public final int actionType;
    /**
     * Every instance built in this class leaves the command null.
     */
    public final ViewCommand callback;
    /**
     * Null for actions that take no arguments; several entries in the static initializer set it.
     */
    public final Class argumentsClass;

    public AccessibilityActionCompat(Object obj, int i, String str, ViewCommand command, Class cls) {
        this.actionType = i;
        this.callback = command;
        // A supplied action object wins; otherwise one is made from the id and label, so action is
        // non-null after construction. Example: new AccessibilityActionCompat(16) builds
        // AccessibilityAction(16, null), so getId() returns 16 and getLabel() returns null.
        if (obj == null) {
            this.action = new AccessibilityNodeInfo.AccessibilityAction(i, str);
        } else {
            this.action = obj;
        }
        this.argumentsClass = cls;
    }

    public final int getId() {
        return ((AccessibilityNodeInfo.AccessibilityAction) this.action).getId();
    }

    public final CharSequence getLabel() {
        return ((AccessibilityNodeInfo.AccessibilityAction) this.action).getLabel();
    }

    static {
        // Ids 1 through 2097152 each double the previous one, one bit per standard action; only
        // the wrappers assigned to a field can be reached from outside.
        new AccessibilityActionCompat(1);
        new AccessibilityActionCompat(2);
        new AccessibilityActionCompat(4);
        new AccessibilityActionCompat(8);
        click = new AccessibilityActionCompat(16);
        new AccessibilityActionCompat(32);
        new AccessibilityActionCompat(64);
        new AccessibilityActionCompat(128);
        new AccessibilityActionCompat(256, MoveAtGranularityArguments.class);
        new AccessibilityActionCompat(512, MoveAtGranularityArguments.class);
        new AccessibilityActionCompat(1024, MoveHtmlArguments.class);
        new AccessibilityActionCompat(2048, MoveHtmlArguments.class);
        scrollForward = new AccessibilityActionCompat(4096);
        scrollBackward = new AccessibilityActionCompat(8192);
        new AccessibilityActionCompat(16384);
        new AccessibilityActionCompat(32768);
        new AccessibilityActionCompat(65536);
        new AccessibilityActionCompat(131072, SetSelectionArguments.class);
        expand = new AccessibilityActionCompat(262144);
        collapse = new AccessibilityActionCompat(524288);
        dismiss = new AccessibilityActionCompat(1048576);
        new AccessibilityActionCompat(2097152, SetTextArguments.class);
        // The SDK level is read once and used by every gated entry below; accessibilityAction
        // starts null so the last entry also falls back when its SDK 33 check fails.
        int i = Build.VERSION.SDK_INT;
        AccessibilityNodeInfo.AccessibilityAction accessibilityAction = null;
        // Below the required level the ternary gives null, and the constructor builds a new action
        // from the android.R.id value with no label. Example: on SDK 22 this wrapper holds new
        // AccessibilityAction(android.R.id.accessibilityActionShowOnScreen, null), while on 23 or
        // later it holds the platform's shared constant.
        new AccessibilityActionCompat(i >= 23 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_ON_SCREEN : null, android.R.id.accessibilityActionShowOnScreen, (String) null, (ViewCommand) null, (Class) null);
        new AccessibilityActionCompat(i >= 23 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_TO_POSITION : null, android.R.id.accessibilityActionScrollToPosition, (String) null, (ViewCommand) null, ScrollToPositionArguments.class);
        scrollUp = new AccessibilityActionCompat(i >= 23 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_UP : null, android.R.id.accessibilityActionScrollUp, (String) null, (ViewCommand) null, (Class) null);
        new AccessibilityActionCompat(i >= 23 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_LEFT : null, android.R.id.accessibilityActionScrollLeft, (String) null, (ViewCommand) null, (Class) null);
        scrollDown = new AccessibilityActionCompat(i >= 23 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_DOWN : null, android.R.id.accessibilityActionScrollDown, (String) null, (ViewCommand) null, (Class) null);
        new AccessibilityActionCompat(i >= 23 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_RIGHT : null, android.R.id.accessibilityActionScrollRight, (String) null, (ViewCommand) null, (Class) null);
        new AccessibilityActionCompat(i >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_UP : null, android.R.id.accessibilityActionPageUp, (String) null, (ViewCommand) null, (Class) null);
        new AccessibilityActionCompat(i >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_DOWN : null, android.R.id.accessibilityActionPageDown, (String) null, (ViewCommand) null, (Class) null);
        new AccessibilityActionCompat(i >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_LEFT : null, android.R.id.accessibilityActionPageLeft, (String) null, (ViewCommand) null, (Class) null);
        new AccessibilityActionCompat(i >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_RIGHT : null, android.R.id.accessibilityActionPageRight, (String) null, (ViewCommand) null, (Class) null);
        new AccessibilityActionCompat(i >= 23 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_CONTEXT_CLICK : null, android.R.id.accessibilityActionContextClick, (String) null, (ViewCommand) null, (Class) null);
        new AccessibilityActionCompat(i >= 24 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SET_PROGRESS : null, android.R.id.accessibilityActionSetProgress, (String) null, (ViewCommand) null, SetProgressArguments.class);
        new AccessibilityActionCompat(i >= 26 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_MOVE_WINDOW : null, android.R.id.accessibilityActionMoveWindow, (String) null, (ViewCommand) null, MoveWindowArguments.class);
        new AccessibilityActionCompat(i >= 28 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TOOLTIP : null, android.R.id.accessibilityActionShowTooltip, (String) null, (ViewCommand) null, (Class) null);
        new AccessibilityActionCompat(i >= 28 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_HIDE_TOOLTIP : null, android.R.id.accessibilityActionHideTooltip, (String) null, (ViewCommand) null, (Class) null);
        new AccessibilityActionCompat(i >= 30 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PRESS_AND_HOLD : null, android.R.id.accessibilityActionPressAndHold, (String) null, (ViewCommand) null, (Class) null);
        new AccessibilityActionCompat(i >= 30 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_IME_ENTER : null, android.R.id.accessibilityActionImeEnter, (String) null, (ViewCommand) null, (Class) null);
        new AccessibilityActionCompat(i >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_START : null, android.R.id.accessibilityActionDragStart, (String) null, (ViewCommand) null, (Class) null);
        new AccessibilityActionCompat(i >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_DROP : null, android.R.id.accessibilityActionDragDrop, (String) null, (ViewCommand) null, (Class) null);
        new AccessibilityActionCompat(i >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_CANCEL : null, android.R.id.accessibilityActionDragCancel, (String) null, (ViewCommand) null, (Class) null);
        if (i >= 33) {
            accessibilityAction = AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TEXT_SUGGESTIONS;
        }
        new AccessibilityActionCompat(accessibilityAction, android.R.id.accessibilityActionShowTextSuggestions, (String) null, (ViewCommand) null, (Class) null);
    }

    /**
     * Builds a platform action from the id alone, with no label, callback or arguments class.
     */
    public AccessibilityActionCompat(int i) {
        this(null, i, null, null, null);
    }

    /**
     * Only the wrapped action objects are compared; actionType, callback and argumentsClass are
     * ignored, so two wrappers with the same platform action but different callbacks are equal.
     */
    public final boolean equals(Object obj) {
        boolean z = false;
        if (obj != null && (obj instanceof AccessibilityActionCompat)) {
            Object other = ((AccessibilityActionCompat) obj).action;
            Object obj2 = this.action;
            if (obj2 == null) {
                if (other == null) {
                    z = true;
                }
                return z;
            }
            z = obj2.equals(other);
        }
        return z;
    }

    /**
     * Hashes the wrapped action so that wrappers that are equal also hash alike; 0 covers a null
     * action.
     */
    public final int hashCode() {
        Object obj = this.action;
        if (obj != null) {
            return obj.hashCode();
        }
        return 0;
    }

    /**
     * Same as the id-only constructor, but also records the arguments class.
     */
    public AccessibilityActionCompat(int i, Class cls) {
        this(null, i, null, null, cls);
    }

    /**
     * Output is the prefix plus NodeInfoCompat's name for actionType; when that name is
     * "ACTION_UNKNOWN" and a label exists, the label text is used instead. Example: if an id maps
     * to "ACTION_UNKNOWN" and its label is "Archive", the result is "AccessibilityActionCompat:
     * Archive".
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("AccessibilityActionCompat: ");
        String d = NodeInfoCompat.actionToString(this.actionType);
        StringBuilder sb2 = new StringBuilder();
        if (d.equals("ACTION_UNKNOWN") && getLabel() != null) {
            d = getLabel().toString();
        }
        sb2.append(d);
        sb.append(sb2.toString());
        return sb.toString();
    }
}
