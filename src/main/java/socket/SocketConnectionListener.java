/*
 * Incoming bytes may hold several frames or only part of one. onDataReceived splits them into
 * packets, and onPacketReceived routes each packet. While active is false, complete frames are
 * still taken off the buffer but are dropped.
 */
package socket;

import com.milatro.MilatroClient;

import java.nio.ByteBuffer;

import unnamed.ConnectionThread;
import unnamed.MessageHandlerRegistry;
import unnamed.Packet;

/**
 * Reads the frames of the client's socket (MAGIC, a 4-byte length, a 2-byte service id, then the
 * payload) and hands each packet to the handler registered for its service id.
 */
public class SocketConnectionListener {
    public final MilatroClient client;
    public boolean active = true;
    public boolean reconnecting;
    public boolean errorReported;
    /** Wait before reconnecting, in ms: doubled after each wait up to 2000, reset on connect. */
    public int retryDelay = 500;

    public SocketConnectionListener(MilatroClient client) {
        this.client = client;
    }

    /** Takes every whole frame off the buffer; a partial frame is left for the next read. */
    public void onDataReceived(ConnectionThread connection, ByteBuffer buffer) {
        // A header is the magic plus 4 length bytes and 2 id bytes; with fewer bytes remaining,
        // nothing is read.
        while (buffer.remaining() >= Packet.MAGIC.length + 6) {
            buffer.mark();
            // The magic bytes are skipped, not compared.
            buffer.position(buffer.position() + Packet.MAGIC.length);
            int length = buffer.getInt();
            short serviceId = buffer.getShort();
            if (buffer.remaining() < length) {
                // Rewinds to the mark so the header is read again once the rest of the payload
                // arrives; for example, a length of 100 with 60 bytes left waits.
                buffer.reset();
                return;
            }
            Packet packet = new Packet(serviceId);
            packet.length = length;
            packet.payload = new byte[length];
            buffer.get(packet.payload);
            onPacketReceived(packet, connection);
        }
    }

    public void onPacketReceived(Packet packet, ConnectionThread connection) {
        if (!active) {
            return;
        }
        packet.parseJson();
        // A service id with no registered handler is parsed and then ignored.
        MessageHandlerRegistry handler = (MessageHandlerRegistry) MessageHandlerRegistry.handlers.get(packet.serviceId);
        if (handler != null) {
            handler.handle(client, packet);
        }
    }
}
