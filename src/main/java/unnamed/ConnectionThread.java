/*
 * Runs one TCP or TLS connection on its own thread. The constructor prepares a plain or SSL
 * socket. run() connects, verifies the TLS hostname, queues an authentication packet, then feeds
 * received bytes through a shared buffer to the listener until the stream ends. When the
 * connection ends, run() closes it and notifies the client's connection listener. If the listener
 * is still reconnecting, run() waits with a growing delay, picks and resolves a server address,
 * and starts a new ConnectionThread wired into the client, sender queue and heartbeat. send()
 * writes frames to the output stream that run() opens, and retry state is shared under
 * SessionState.conversationLock.
 */
package unnamed;

import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

import com.milatro.MilatroClient;
import com.milatro.common.SocketAddress;
import com.milatro.exception.MilatroError;
import com.milatro.listener.MilatroConnectionListener;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.net.Socket;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Objects;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import app.common.CallWrapper;
import socket.SocketConnectionListener;

public final class ConnectionThread extends java.lang.Thread {
   /**
    * Shared by every secure instance and built only on the first secure construction that finds it
    * null; the hostname verifier below is assigned in that same step.
    */
   public static SSLSocketFactory sslSocketFactory = null;
   public static HostnameVerifier hostnameVerifier = null;
   public final String host;
   public final InetSocketAddress address;
   public final Socket socket;
   public final SocketConnectionListener listener;
   /**
    * Holds received bytes across reads so that bytes the listener leaves unconsumed are kept by
    * compact() and seen again with the next read; its 5242880-byte capacity bounds how much
    * unconsumed data can accumulate.
    */
   public final ByteBuffer readBuffer = ByteBuffer.allocateDirect(5242880);
   public int connectTimeout = 15000;
   public java.io.InputStream inputStream;
   public java.io.OutputStream outputStream;
   public long createdTime = System.currentTimeMillis();
   /**
    * Set only in run(), after connect, the TLS checks and stream setup have all succeeded;
    * isConnected() requires it as well as the socket's own state.
    */
   public boolean connected = false;
   public final boolean secure;

   public ConnectionThread(final SocketConnectionListener listener, final String host, final int port, final boolean secure, final String hostname, final List certificates, boolean sslFlag) {
      super("io-thread");
      this.address = new InetSocketAddress(host, port);
      this.listener = listener;
      this.secure = secure;
      // The TLS session is verified against this name, not the connect address, so a reconnect can
      // connect to a resolved IP while checking the server's accepted SSL name.
      this.host = hostname;
      if (secure) {
         if (ConnectionThread.sslSocketFactory == null) {
            try {
                ConnectionThread.sslSocketFactory = new CallWrapper(certificates, sslFlag).createSslSocketFactory();
            }
            catch (final NoSuchAlgorithmException ex) {
               Logger.getLogger(ConnectionThread.class.getName()).log(Level.SEVERE, null, ex);
            }
            catch (final KeyManagementException ex) {
               Logger.getLogger(ConnectionThread.class.getName()).log(Level.SEVERE, null, ex);
            }
            ConnectionThread.hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
         }
         Socket socket = null;
         try {
            socket = ConnectionThread.sslSocketFactory.createSocket();
         }
         catch (final IOException ex2) {
            Logger.getLogger(ConnectionThread.class.getName()).log(Level.SEVERE, null, ex2);
         }
         this.socket = socket;
      }
      else {
         // The plain socket stays unconnected until run() calls connect.
         this.socket = new Socket();
      }
   }

   public final void send(final Packet message) {
      // JSON is serialised to UTF-8 only while length is still 0, so a packet that already carries
      // raw payload bytes is framed unchanged; an encoding failure returns before anything is
      // written.
      if (message.json != null && message.length == 0) {
         try {
            message.payload = message.json.toString().getBytes("UTF-8");
            message.length = message.payload.length;
         }
         catch (final UnsupportedEncodingException ex) {
            return;
         }
      }
      // The 8 extra bytes hold the header, so MAGIC, the 4-byte length and the 2-byte service id
      // must fit in them ahead of the payload.
      final ByteBuffer data = ByteBuffer.allocate(message.length + 8);
      data.put(Packet.MAGIC);
      data.putInt(message.length);
      data.putShort(message.serviceId);
      data.put(message.payload);
      ((Buffer) data).flip();
      final byte[] temp = data.array();
      int lental = data.remaining();
      // Before run() opens the streams, or after the socket drops, the frame is discarded; write
      // errors are only logged, so callers are never told a send failed.
      if (this.outputStream != null && this.socket.isConnected()) {
         try {
            this.outputStream.write(temp, 0, lental);
         }
         catch (final IOException ex) {
            Logger.getLogger(ConnectionThread.class.getName()).log(Level.SEVERE, null, ex);
         }
      }
      message.toString();
   }

   public final void close() {
      // The socket is closed first and each stream after it; each step catches its own
      // IOException, so a failure in one does not skip the others.
      if (this.socket.isConnected() && !this.socket.isClosed()) {
         try {
            this.socket.close();
         }
         catch (final IOException ex) {
            Logger.getLogger(ConnectionThread.class.getName()).log(Level.SEVERE, null, ex);
         }
      }
      if (this.inputStream != null) {
         try {
            this.inputStream.close();
         }
         catch (final IOException ex) {
            Logger.getLogger(ConnectionThread.class.getName()).log(Level.SEVERE, null, ex);
         }
      }
      if (this.outputStream != null) {
         try {
            this.outputStream.close();
         }
         catch (final IOException ex) {
            Logger.getLogger(ConnectionThread.class.getName()).log(Level.SEVERE, null, ex);
         }
      }
   }

   @java.lang.Override
   public final void run() {
      boolean success = false;
      boolean hasShortAddress = false;
      boolean reconnect = false;
      try {
         // Blocks for at most connectTimeout milliseconds (15000 by default); a timeout or refusal
         // lands in the IOException handler below.
         this.socket.connect(this.address, this.connectTimeout);
         if (this.secure) {
            final SSLSocket secureSocket = (SSLSocket) ConnectionThread.this.socket;
            secureSocket.addHandshakeCompletedListener(new NoOpHandshakeListener());
            secureSocket.startHandshake();
            Objects.toString(secureSocket.getSession().getPeerPrincipal());
            // The handshake alone does not check the name, so the session is matched against host
            // here, and a mismatch closes the socket before failing.
            if (!ConnectionThread.this.hostnameVerifier.verify(ConnectionThread.this.host, secureSocket.getSession())) {
               if (ConnectionThread.this.socket.isConnected() && !ConnectionThread.this.socket.isClosed()) {
                  try {
                     ConnectionThread.this.socket.close();
                  }
                  catch (final IOException ex) {
                     Logger.getLogger(ConnectionThread.class.getName()).log(Level.SEVERE, null, ex);
                  }
               }
               // This IOException is caught just below, so a hostname mismatch takes the same
               // disconnect and reconnect path as any other connect failure.
               throw new IOException("SSL/TLS - Hostname not valid: " + ConnectionThread.this.host + "; PeerPrincipal: " + secureSocket.getSession().getPeerPrincipal());
            }
         }
         ConnectionThread.this.inputStream = ConnectionThread.this.socket.getInputStream();
         ConnectionThread.this.outputStream = ConnectionThread.this.socket.getOutputStream();
         ConnectionThread.this.connected = true;
         success = true;
      }
      catch (final IOException e) {
         ConnectionThread.this.address.getHostName();
         ConnectionThread.this.address.getPort();
         // Only a handshake failure whose message starts with "Unacceptable certificate" is
         // reported to the app, as error -101; other connect failures go straight to cleanup and
         // retry.
         if (e instanceof SSLHandshakeException && !MediaUtils.isBlank(e.getMessage()) && e.getMessage().startsWith("Unacceptable certificate")) {
            synchronized (SessionState.conversationLock) {
               MilatroClient client = listener.client;
               MilatroConnectionListener connectionListener = client.connectionListener;
               if (connectionListener != null) {
                  connectionListener.onConnectionError(client, new MilatroError(-101, "Certificate is invalid"));
               }
            }
         }
      }
      catch (final IllegalArgumentException e3) {
         e3.getMessage();
      }
      if (success && ConnectionThread.this.socket.isConnected()) {
         // A successful connect resets the backoff to 500 ms and the per-server retry counter to
         // 0.
         listener.retryDelay = 500;
         MilatroClient client = listener.client;
         client.retryCount = 0;
         Packet packet = new Packet(CommandType.AUTHEN);
         packet.putValue(client.accessToken, "accesstoken");
         synchronized (SessionState.callLock) {
            // Request ids come from incrementing SessionState.baseTimestamp under callLock, so
            // concurrent callers never receive the same id.
            packet.putValue(++SessionState.baseTimestamp, "requestId");
         }
         packet.putValue("1.1.8", "sdkVersion");
         Display defaultDisplay = ((WindowManager) client.context.getSystemService("window")).getDefaultDisplay();
         new Point();
         Point point = new Point();
         defaultDisplay.getSize(point);
         packet.putValue(point.x + "x" + point.y, "screenSize");
         packet.putValue(Build.VERSION.RELEASE, "platformVersion");
         packet.putValue(Build.MODEL, "deviceName");
         packet.putValue(2, "platform");
         packet.putValue(client.deviceId, "deviceId");
         // A new session id is made only when the client is not yet connected, e.g. deviceId "abc"
         // gives "abc-" followed by the current milliseconds; later reconnects reuse the stored
         // token.
         if (!client.connected) {
            packet.putValue(client.sessionToken = client.deviceId + "-" + System.currentTimeMillis(), "sessionId");
         } else {
            packet.putValue(client.sessionToken, "sessionId");
         }
         MessageSendQueue sender = client.socketSender;
         if (sender != null) {
            // The authentication packet goes through the sender queue rather than being written
            // here; with no sender it is not sent at all.
            sender.enqueue(packet);
         }
         // Clearing the failed-IP list after a good connect means the all-servers-failed error can
         // be raised again by a later run of failures.
         ServerAddresses.sentMessages.clear();
         listener.errorReported = false;
         while (ConnectionThread.this.socket.isConnected()) {
            try {
               final byte[] bytes = new byte[4096];
               // read() returns -1 at end of stream, which ends the loop; 0 bytes just reads
               // again, and an IOException also ends the loop.
               final int datalen = ConnectionThread.this.inputStream.read(bytes);
               if (datalen <= 0) {
                  if (datalen >= 0) {
                     continue;
                  }
                  break;
               }
               else {
                  // New bytes are appended, flipped for the listener, then compacted so any
                  // partial frame stays at the front; unconsumed data plus one 4096-byte read must
                  // fit the buffer's capacity.
                  ConnectionThread.this.readBuffer.put(bytes, 0, datalen);
                  ((Buffer) ConnectionThread.this.readBuffer).flip();
                  ConnectionThread.this.listener.onDataReceived(ConnectionThread.this, ConnectionThread.this.readBuffer);
                  ConnectionThread.this.readBuffer.compact();
               }
            }
            catch (final IOException e) {
               e.printStackTrace();
               break;
            }
         }
      }
      // Reached after any failure or end of stream, so every connection attempt ends with close()
      // and a disconnect callback before any retry.
      ConnectionThread.this.close();
      synchronized (SessionState.conversationLock) {
         MilatroClient client = listener.client;
         client.reconnecting = false;
         MilatroConnectionListener connectionListener = client.connectionListener;
         if (connectionListener != null) {
            connectionListener.onConnectionDisconnected(client, listener.reconnecting);
         }
         // Once a server has used its retries, its IP joins the failed list; when that list is as
         // long as the queued server list, error -100 is reported once until a connect succeeds.
         if (listener.client.retryCount >= 2) {
            ArrayList failedIps = ServerAddresses.sentMessages;
            if (!failedIps.contains(ServerAddresses.secondarySocketAddress.getIp())) {
               failedIps.add(ServerAddresses.secondarySocketAddress.getIp());
            }
            if (failedIps.size() == ServerAddresses.queuedMessages.size() && !listener.errorReported) {
               listener.errorReported = true;
               if (connectionListener != null) {
                  connectionListener.onConnectionError(listener.client,
                        new MilatroError(-100, "Failed to connect after retrying all servers"));
               }
            }
         }
         reconnect = listener.reconnecting;
      }
      if (reconnect) {
            // The sleep uses the delay before doubling: 500 ms, then 1000, then 2000, and 2000
            // from then on, until a successful connect resets it.
            long delay = listener.retryDelay;
            try {
               Thread.sleep(delay);
            }
            catch (final InterruptedException ex) {
               Logger.getLogger(SocketConnectionListener.class.getName()).log(Level.SEVERE, null, ex);
            }
            SocketAddress server;
            synchronized (SessionState.conversationLock) {
            if ((listener.retryDelay *= 2) > 2000) {
               listener.retryDelay = 2000;
            }
            MilatroClient current = listener.client;
            int serverIndex = current.addressIndex;
            // After the retry count reaches 2 the index moves on: -1 or the last entry wraps to 0,
            // otherwise it advances by one. The count is set to -1 so that the increment after
            // start() brings it back to 0.
            if (current.retryCount >= 2) {
               if (serverIndex == -1 || serverIndex > ServerAddresses.queuedMessages.size() - 2) {
                  serverIndex = 0;
               } else {
                  serverIndex++;
               }
               MilatroClient updated = listener.client;
               updated.addressIndex = serverIndex;
               updated.retryCount = -1;
            }
            // Index -1 selects the primary address; the chosen server is recorded as the secondary
            // address so that a later failure adds its IP to the failed list.
            if (serverIndex == -1) {
               server = ServerAddresses.primarySocketAddress;
            } else {
               server = (SocketAddress) ServerAddresses.queuedMessages.get(serverIndex);
            }
            ServerAddresses.secondarySocketAddress = server;
            }
            String ip = server.getIp();
            int port = server.getPort();
            String sslAcceptedIP = server.getSslAcceptedIP();
            String resolvedHost = "";
            String ipv6Host = "";
            try {
               // Each address family keeps the last result returned; a lookup failure leaves both
               // strings empty, so the raw server ip is used below.
               InetAddress[] allByName = InetAddress.getAllByName(ip);
               if (allByName != null) {
                  for (InetAddress resolved : allByName) {
                     if (resolved != null) {
                        if (resolved instanceof Inet4Address) {
                           resolvedHost = resolved.getHostAddress();
                        } else if (resolved instanceof Inet6Address) {
                           ipv6Host = resolved.getHostAddress();
                        }
                     }
                  }
               }
            }
            catch (final Exception ex) {
               ex.printStackTrace();
            }
            try {
               Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
               if (networkInterfaces != null) {
                  while (networkInterfaces.hasMoreElements()) {
                     Enumeration<InetAddress> inetAddresses = networkInterfaces.nextElement().getInetAddresses();
                     if (inetAddresses != null) {
                        while (inetAddresses.hasMoreElements()) {
                           InetAddress local = inetAddresses.nextElement();
                           String hostAddress = local.getHostAddress();
                           // Dotted IPv4 text is at most 15 characters, so any non-loopback local
                           // address shorter than 17 characters marks the device as having such an
                           // address.
                           if (hostAddress != null && !local.isLoopbackAddress() && hostAddress.length() < 17) {
                              hasShortAddress = true;
                           }
                        }
                     }
                  }
               }
            }
            catch (final Exception ex) {
               ex.printStackTrace();
            }
            // With a short local address prefer the IPv4 result, otherwise fall back to IPv6 or the raw host
            if (hasShortAddress) {
               if (resolvedHost.length() <= 0) {
                  resolvedHost = ip;
               }
            } else if (ipv6Host.length() > 0) {
               resolvedHost = ipv6Host;
            } else {
               resolvedHost = ip;
            }
            synchronized (SessionState.conversationLock) {
            // The listener may have stopped reconnecting during the sleep or lookup, so this is
            // checked again under the lock before a new thread is built.
            if (!listener.reconnecting) {
               return;
            }
            MilatroClient owner = listener.client;
            // The new thread connects to the chosen resolved address but verifies TLS against
            // sslAcceptedIP, reusing the client's certificate settings.
            ConnectionThread connection = new ConnectionThread(listener, resolvedHost, port, this.secure, sslAcceptedIP, owner.sslCertificates, owner.trustAllSsl);
            MilatroClient target = listener.client;
            target.tcpClient = connection;
            MessageSendQueue sender = target.socketSender;
            if (sender != null) {
               sender.sender = connection;
            }
            HeartbeatThread holder = target.keepAlive;
            if (holder != null) {
               holder.connection = connection;
            }
            try {
               connection.start();
            }
            catch (final Exception ex) {
               ex.printStackTrace();
            }
            // Counted after start(), so the count covers attempts made on the current server and
            // is reset to 0 only by a successful connect.
            listener.client.retryCount++;
         }
      }
   }

   public final boolean isConnected() {
      // All four checks are needed: the flag alone stays true after close(), and socket state
      // alone is true before the TLS and hostname checks finish.
      return this.socket != null && this.connected && this.socket.isConnected() && !this.socket.isClosed();
   }
}
