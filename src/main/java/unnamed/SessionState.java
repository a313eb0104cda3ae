/*
 * Process-wide static state shared by the handlers: concurrent maps keyed by request id, such as
 * statusListeners, which the delete and message-sent handlers read, plus lock objects and a
 * timeout value.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public abstract class SessionState {
	public static int baseTimestamp;

	static {
		// Computed once, when the class loads, from the current time in seconds plus a fixed
		// offset.
		SessionState.baseTimestamp = -1394583259 + ((int) (System.currentTimeMillis() / 1000L));
	}

	public static final Integer timeoutMillis = Integer.valueOf(45000);

	public static final Object callLock = new Object();
	public static final ConcurrentHashMap<Integer, com.milatro.listener.StatusListener> statusListeners = new ConcurrentHashMap<>();
	public static final ConcurrentHashMap callbacks = new ConcurrentHashMap();
	public static final Object conversationLock = new Object();
	public static final ConcurrentHashMap pendingSends = new ConcurrentHashMap();
}
