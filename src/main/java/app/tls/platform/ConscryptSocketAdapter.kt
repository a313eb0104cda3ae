/*
 * Sets and reads application protocols on Conscrypt-backed sockets through the Conscrypt static
 * API, and is usable only when ConscryptSupport.isSupported is true.
 */
package app.tls.platform

import javax.net.ssl.SSLSocket
import org.conscrypt.Conscrypt
import platform.ConscryptSupport
import platform.ProtocolPlatform

internal class ConscryptSocketAdapter : TlsEngine {
  override fun isSupported(): Boolean {
    ConscryptSupport.isSupported
    return ConscryptSupport.isSupported
  }
  override fun configureProtocols(
    socket: SSLSocket,
    `whenever`: String?,
    protocols: List<Protocol>,
  ) {
    if (isSupportedSocket(socket)) {
      // Session tickets are turned on together with the protocol list, and both steps are skipped
      // for non-Conscrypt sockets.
      Conscrypt.setUseSessionTickets(socket, true)
      Conscrypt.setApplicationProtocols(
        socket,
        ProtocolPlatform.encodeProtocols(protocols).toTypedArray(),
      )
    }
  }

  override fun isSupportedSocket(socket: SSLSocket): Boolean {
    return Conscrypt.isConscrypt(socket)
  }

  override fun getSelectedProtocol(socket: SSLSocket): String? {
    // Other sockets yield null rather than a failure.
    if (isSupportedSocket(socket)) {
      return Conscrypt.getApplicationProtocol(socket)
    }
    return null
  }
  companion object {
    val platformInstance = ConscryptPlatform()
  }
}
