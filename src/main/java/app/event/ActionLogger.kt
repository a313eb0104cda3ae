/*
 * Appends user actions to UserPreferences.recentItems as timestamped Action entries. A screen
 * action is a span: updateTimestamp, or its aliases startTracking and trackScreen, saves the start
 * time on the instance. A later recordAction, or its aliases track, stopTracking and trackEvent,
 * pairs that start time with the current time. Touches go through the companion's recordTouch,
 * which gives start and end the same time.
 */
package app.event

import app.enums.AppScreen
import vn.fenmelio.velsaren.model.Action
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class ActionLogger {
    /**
     * Start time of the span in progress. Every recordAction on this instance reuses it until
     * updateTimestamp replaces it.
     */
    private var timestamp: String = ""

    fun recordAction(action: AppScreen, valueBundle: ValueBundle?) {
        // NA is never recorded, and the saved start time is left as it is.
        if (action == AppScreen.NA) return
        val formatter: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
        val cal = Calendar.getInstance()
        cal.add(Calendar.HOUR, 0)
        val strDate2 = formatter.format(cal.time)
        // Example: updateTimestamp at 10:00:00 and then recordAction at 10:00:07 give startTime
        // ...T10:00:00Z and endTime ...T10:00:07Z.
        var currentAction =
            Action(
                actionCode = action.name,
                screenCode = "OPEN",
                startTime = this.timestamp,
                endTime = strDate2
            )
        valueBundle?.let {
            // A null count is stored as -1.
            currentAction = currentAction.copy(label = it.key, count = it.count?.toInt() ?: -1, value = it.value)
        }
        UserPreferences.recentItems.add(currentAction)
    }
    companion object{
        fun recordTouch(t: Action) {
            val formatter: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
            val cal = Calendar.getInstance()
            cal.add(Calendar.HOUR, 0)
            val strDate2 = formatter.format(cal.time)
            // Overwrites the fields of the caller's action rather than building a new one.
            t.actionCode = "TOUCH"
            t.screenCode = "TAB_HOME"
            t.startTime = strDate2
            t.endTime = strDate2
            UserPreferences.recentItems.add(t)
        }
    }

    /** A touch on the screen, recorded like recordTouch. */
    fun trackAction(action: Action) = recordTouch(action)

    fun track(action: AppScreen, valueBundle: ValueBundle?) = recordAction(action, valueBundle)

    /** The names the appointment detail sheet uses: stop records the span, start opens a new one. */
    fun stopTracking(action: AppScreen, valueBundle: ValueBundle?) = recordAction(action, valueBundle)

    fun startTracking() = updateTimestamp()

    /** The names AddressFormFragment uses. */
    fun trackEvent(action: AppScreen, valueBundle: ValueBundle?) = recordAction(action, valueBundle)

    fun trackScreen() = updateTimestamp()

    /** Drops the actions recorded so far and not yet sent (on logout). */
    fun clear() {
        UserPreferences.recentItems.clear()
    }

    fun updateTimestamp() {
        val formatter: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
        val cal = Calendar.getInstance()
        cal.add(Calendar.HOUR, 0)
        val strDate2 = formatter.format(cal.time)
        this.timestamp = strDate2
    }
}
