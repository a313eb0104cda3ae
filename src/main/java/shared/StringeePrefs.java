/*
 * A mutable static field that stays null until the application assigns it.
 */
package shared;

import android.content.SharedPreferences;

/** Preferences of the chat/call module, installed by the application after MyMilatro.doInit. */
public final class StringeePrefs {
    public static SharedPreferences prefs;

    private StringeePrefs() {
    }
}
