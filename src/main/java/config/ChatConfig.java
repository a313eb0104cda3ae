/*
 * Holds the shared, immutable web-address pattern from the Android platform; the class cannot be
 * instantiated.
 */
package config;

import java.util.regex.Pattern;

/** Settings of the chat: a text message holding a web address is sent as a LINK message. */
public final class ChatConfig {
    public static final Pattern LINK_PATTERN = android.util.Patterns.WEB_URL;

    private ChatConfig() {
    }
}
