/*
 * Static holders for the chat code: preferences stays null until it is assigned elsewhere, and
 * currentConversationId is volatile so that a write on one thread is seen by readers on other
 * threads.
 */
package prefs;

import android.content.SharedPreferences;

/**
 * The chat session's preferences (set up by MyMilatro.doInit; the signed-in chat user is kept under
 * "com.milatro.sample.prefs.username") and the conversation open last.
 */
public final class SessionPrefs {
    public static final String USERNAME_KEY = "com.milatro.sample.prefs.username";
    public static SharedPreferences preferences;
    public static volatile String currentConversationId;

    private SessionPrefs() {
    }
}
