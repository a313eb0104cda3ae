/*
 * Sets and reads application protocols on Bouncy Castle JSSE sockets through their BC parameter
 * objects, and reports itself usable only when TlsSupport.isAvailable is true.
 */
package app.tls.platform

import javax.net.ssl.SSLSocket
import org.bouncycastle.jsse.BCSSLSocket
import platform.ProtocolPlatform
import platform.TlsSupport
import t7.DateUtils

internal class BouncyCastleSocketAdapter : TlsEngine  {
  override fun isSupported(): Boolean {
    return TlsSupport.isAvailable
  }

  override fun isSupportedSocket(socket: SSLSocket): Boolean {
    return socket is BCSSLSocket
  }

  override fun configureProtocols(
    socket: SSLSocket,
    `whenever`: String?,
    protocols: List<Protocol>,
  ) {
    // Sockets of other types are left untouched, and no error is raised.
    if (isSupportedSocket(socket)) {
      val bcSocket = socket as BCSSLSocket
      bcSocket.setParameters(
        bcSocket.getParameters().apply {
          applicationProtocols =
            ProtocolPlatform.encodeProtocols(protocols)
              .toTypedArray()
        },
      )
    }
  }

  override fun getSelectedProtocol(socket: SSLSocket): String? {
    // The cast is unchecked, so callers must pass a socket that isSupportedSocket accepted; an
    // empty protocol maps to null.
    val protocol = (socket as BCSSLSocket).getApplicationProtocol()
    return if (protocol == null || protocol == "") null else protocol
  }
  companion object {
    val platformInstance = DateUtils()
  }
}
