/*
 * Holds the id and the visible name strings for one notification channel.
 */
package vn.fenmelio.milatro.call;

public final class CallNotificationBuilderKt {
    public static final String FOREGROUND_CALL_CHANNEL_ID = "Call channel";
    public static final String FOREGROUND_CALL_CHANNEL_NAME = "Call background service";
}
