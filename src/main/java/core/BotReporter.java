/*
 * Holds the reporter's token, chat id and enabled flag as static fields for startup code to fill
 * in. report writes only to the log.
 */
package core;

import android.util.Log;

/**
 * Settings of the chat-bot error reporter, set once at startup. The bot's server is outside and
 * can't be had here: a report goes to the log only.
 */
public final class BotReporter {
    public static String token;
    public static long chatId;
    public static boolean enabled;

    private BotReporter() {
    }

    /** Reports the text when enabled (to the log: no bot server is reached). */
    public static void report(String text) {
        // Nothing is written until enabled is set and a token exists, so reports made before
        // startup sets them are dropped.
        if (!enabled || token == null) {
            return;
        }
        Log.w("BotReporter", text);
    }
}
