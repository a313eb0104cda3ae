/*
 * Wraps a CountBadge so that it shows a capped count and hides at zero. The constructor configures
 * it once: hidden, at most 3 characters, number 0, and the bg_count background color. setCount
 * then switches visibility and number on each call.
 */
package app.deeplink;

import android.content.Context;

import badge.BadgeState;
import badge.BadgeStateHolder;
import badge.CountBadge;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.ContextCompat;

import vn.fenmelio.velsaren.ai.R;

public final class BadgeCounter {
    private final CountBadge badge;

    public BadgeCounter(Context context, CountBadge badge) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(badge, "badge");
        this.badge = badge;
        badge.setVisible(false);
        BadgeStateHolder components = badge.state;
        BadgeState background = components.currentState;
        // The limit is written to both the override and the current state, and bounds are
        // refreshed only when the limit actually changes.
        if (background.maxCharacterCount != 3) {
            components.overrideState.maxCharacterCount = 3;
            background.maxCharacterCount = 3;
            badge.refreshBounds();
        }
        badge.setNumber(0);
        int color = ContextCompat.getColor(context, R.color.bg_count);
        Integer num = color;
        components.overrideState.backgroundColor = num;
        Integer num2 = color;
        components.currentState.backgroundColor = num2;
        badge.refreshBackground();
    }

    public final void setCount(int count) {
        if (count == 0) {
            badge.setVisible(false);
            badge.setNumber(0);
        } else {
            // Counts above 99 show as 99, e.g. 150 gives 99. Negative counts also take this branch
            // and pass to setNumber unchanged.
            if (count <= 99) {
                badge.setVisible(true);
                badge.setNumber(count);
            } else {
                badge.setVisible(true);
                badge.setNumber(99);
            }
        }
    }
}
