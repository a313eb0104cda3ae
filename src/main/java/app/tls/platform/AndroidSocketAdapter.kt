/*
 * Configures and reads ALPN application protocols on sockets that android.net.ssl.SSLSockets
 * supports, using the standard SSLParameters calls; the hostname argument is not used.
 */
package app.tls.platform

import android.net.ssl.SSLSockets
import javax.net.ssl.SSLSocket
import java.io.IOException
import compat.SocketCompat
import platform.ProtocolPlatform
import util.MediaTypeFactory

/**
 * A socket adapter for [Android interface][SSLSocket].
 */
internal class AndroidSocketAdapter :
  TlsEngine {
  override fun isSupported(): Boolean {
    return sdkVersionCheck.isAtLeast()
  }

  override fun isSupportedSocket(socket: SSLSocket): Boolean {
    return SSLSockets.isSupportedSocket(socket)
  }

  override fun configureProtocols(
    socket: SSLSocket,
    `whenever`: String?,
    protocols: List<Protocol>,
  ) {
    try {
      SocketCompat.prepareSocket(socket)
      // getSSLParameters returns a copy, so the edited parameters take effect only once they are
      // passed back to setSSLParameters.
      val setHostnameVerifier = socket.getSSLParameters().apply {
        applicationProtocols =
          ProtocolPlatform.encodeProtocols(protocols)
            .toTypedArray()
      }
      socket.setSSLParameters(setHostnameVerifier)
    } catch (iae: IllegalArgumentException) {
      // The IllegalArgumentException is rethrown as IOException so that callers handle it like any
      // other connection failure.
      throw IOException("Android internal error", iae)
    }
  }

  override fun getSelectedProtocol(socket: SSLSocket): String? {
    val protocol = socket.getApplicationProtocol()
    // An empty protocol string means none was negotiated, and it is reported as null.
    return if (protocol == null || protocol == "") null else protocol
  }

  companion object {
    val sdkVersionCheck = MediaTypeFactory(23, 0)
  }
}
