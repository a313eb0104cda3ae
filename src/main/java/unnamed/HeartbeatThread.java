/*
 * Every 15 seconds, closes the current connection once it has been open longer than
 * SessionState.timeoutMillis plus 15000 ms, and keeps doing so while running is true.
 */
package unnamed;

/**
 * Every 15 seconds, closes the connection if its timestamp is older than the timeout plus 15 seconds.
 */
public final class HeartbeatThread extends Thread {
    public boolean running;
    public ConnectionThread connection;

    public HeartbeatThread() {
        running = false;
    }

    @Override
    public void run() {
        running = true;
        while (running) {
            ConnectionThread connection = this.connection;
            if (connection != null && connection.isConnected() && System.currentTimeMillis() - this.connection.createdTime > SessionState.timeoutMillis + 15000) {
                this.connection.close();
            }
            try {
                sleep(15000);
            } catch (InterruptedException e) {
                // An interrupt only prints a trace and the loop keeps going.
                e.printStackTrace();
            }
        }
    }
}
