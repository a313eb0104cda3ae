/*
 * Keeps one process-wide connected flag; it is volatile so a value set on one thread is seen by
 * readers on other threads.
 */
package connection;

/** Whether the chat/call client has reported itself connected (set on its Connected event). */
public final class ConnectionStatus {
    private static volatile boolean connected;

    private ConnectionStatus() {
    }

    public static void setConnected(boolean value) {
        connected = value;
    }

    public static boolean isConnected() {
        return connected;
    }
}
