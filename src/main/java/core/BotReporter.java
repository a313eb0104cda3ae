package core;

/** Settings of the chat-bot error reporter, set once at startup. */
public final class BotReporter {
    public static String token;
    public static long chatId;
    public static boolean enabled;

    private BotReporter() {
    }
}
