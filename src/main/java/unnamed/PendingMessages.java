/*
 * Keeps one static ConcurrentHashMap, so handlers on different threads can add and drain per-user
 * packet queues without extra locking.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Packets held back until the details of the user they come from are known, by user id (each a
 * java.util.Queue of Packet); they are replayed once the user info arrives.
 */
public abstract class PendingMessages {
    public static final ConcurrentHashMap userQueues = new ConcurrentHashMap();
}
