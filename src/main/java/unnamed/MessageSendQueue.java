/*
 * Runs as its own thread and drains incomingQueue: enqueue adds packets from any thread, and run
 * takes them one at a time. Packets that cannot go out are put into pendingQueue, and nothing in
 * this class sends them later. The sender field must be set from outside before any packet can be
 * sent.
 */
package unnamed;

import com.milatro.MilatroClient;

import java.util.concurrent.LinkedBlockingQueue;

/// <summary>Outgoing packet queue thread.
/// Packets are sent right away while the client is connected; an AUTHEN packet
/// is sent if the connection thread is connected; everything else waits on the pending queue.</summary>
public final class MessageSendQueue extends Thread {
    public final LinkedBlockingQueue incomingQueue = new LinkedBlockingQueue();
    public final LinkedBlockingQueue pendingQueue = new LinkedBlockingQueue();
    public boolean running = false;
    public final MilatroClient client;
    /**
     * Assigned from outside; while it is null, every packet, including AUTHEN, goes to
     * pendingQueue.
     */
    public ConnectionThread sender;

    public MessageSendQueue(MilatroClient client) {
        this.client = client;
    }

    /// <summary>Enqueue outgoing packet.</summary>
    public final void enqueue(Packet packet) {
        try {
            this.incomingQueue.put(packet);
        } catch (InterruptedException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final void run() {
        // Keeps run from being entered twice on the same object. Setting running to false ends the
        // loop only after take returns the next packet.
        if (this.running) {
            return;
        }
        this.running = true;
        while (this.running) {
            try {
                Packet packet = (Packet) this.incomingQueue.take();
                // Any packet type is sent directly once both the sender and the client report a
                // connection.
                if (this.sender != null && this.client.isConnected()) {
                    this.sender.send(packet);
                } else if (packet.serviceId == CommandType.AUTHEN.code) {
                    ConnectionThread connectionThread = this.sender;
                    if (connectionThread == null || !connectionThread.isConnected()) {
                        this.pendingQueue.put(packet);
                    } else {
                        connectionThread.send(packet);
                    }
                } else {
                    this.pendingQueue.put(packet);
                }
            } catch (InterruptedException e) {
                // An interrupt is printed and the loop keeps going, so interrupting does not stop
                // this thread.
                e.printStackTrace();
            }
        }
    }
}
