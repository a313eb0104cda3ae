/*
 * Validates a server certificate chain for a hostname through the platform
 * X509TrustManagerExtensions and returns the chain that check produces. A rejection becomes
 * SSLPeerUnverifiedException, with the original exception kept as its cause.
 */
package app.tls.platform

import android.net.http.X509TrustManagerExtensions
import security.CertificateChainCleaner
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager

class AndroidCertificateChainCleaner(
  private val trustManager: X509TrustManager,
  private val extensions: X509TrustManagerExtensions,
) : CertificateChainCleaner() {
  override fun checkServerTrusted(hostname: String, chain: List<Certificate>): List<Certificate> {
    try {
      val newChain = extensions.checkServerTrusted(
        (chain as List<X509Certificate>).toTypedArray(), "RSA", hostname,
      )
      return newChain
    } catch (ce: CertificateException) {
      throw SSLPeerUnverifiedException(ce.message).apply { initCause(ce) }
    }
  }

  override fun equals(other: Any?): Boolean {
    // Equality rests only on the identity of the trust manager, and hashCode uses that same
    // identity hash so the two stay consistent.
    return other is AndroidCertificateChainCleaner && other.trustManager === trustManager
  }

  override fun hashCode(): Int {
    return System.identityHashCode(trustManager)
  }
}
