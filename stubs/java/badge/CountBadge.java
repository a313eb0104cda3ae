// Alias of com.google.android.material.badge.BadgeDrawable (R8-renamed; its setMaxCharacterCount and
// setBackgroundColor inlined into BadgeCounter as writes to `state` plus refreshBounds/refreshBackground).
// The real badge is made only by BadgeDrawable.create or getOrCreateBadge, so this wraps it.
package badge;

import com.google.android.material.badge.BadgeDrawable;

public class CountBadge {
    public final BadgeDrawable badge;
    public final BadgeStateHolder state = new BadgeStateHolder();

    public CountBadge(BadgeDrawable badge) {
        this.badge = badge;
        state.currentState.maxCharacterCount = badge.getMaxCharacterCount();
    }

    public void setVisible(boolean visible) {
        badge.setVisible(visible);
    }

    public void setNumber(int number) {
        badge.setNumber(number);
    }

    /** Applies the current character limit. */
    public void refreshBounds() {
        badge.setMaxCharacterCount(state.currentState.maxCharacterCount);
    }

    /** Applies the current background color, if one is set. */
    public void refreshBackground() {
        Integer color = state.currentState.backgroundColor;
        if (color != null) {
            badge.setBackgroundColor(color);
        }
    }
}
