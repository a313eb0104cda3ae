/*
 * Hands the count to ShortcutBadger with the application context rather than the caller's own
 * context.
 */
package badge

import android.content.Context
import me.leolin.shortcutbadger.ShortcutBadger

/** The launcher icon's unread badge; a count of 0 removes it. */
object BadgeHelper {
    fun set(count: Int, context: Context) {
        ShortcutBadger.applyCount(context.applicationContext, count)
    }
}
