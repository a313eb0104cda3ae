/*
 * Checks client and server certificate chains by delegating them to the platform's default X509
 * trust manager. That manager is found once when the object is built. If the factory fails or
 * offers no X509 manager, every check throws CertificateException. The list of accepted issuers is
 * reported as an empty array.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class TrustAllManager implements X509TrustManager {

    // Certificates are checked against the platform's trusted roots.
    private final X509TrustManager platformTrustManager = findPlatformTrustManager();

    private static X509TrustManager findPlatformTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trust store.
            factory.init((KeyStore) null);
            // The first X509TrustManager among those the factory returns is used, and any other
            // managers are skipped.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        }
        // Null here covers both a factory error and a factory with no X509 manager; the check
        // methods turn it into a CertificateException.
        return null;
    }

    private X509TrustManager requirePlatformTrustManager() throws CertificateException {
        // Each check calls this first, so a missing platform manager fails the handshake instead
        // of raising a NullPointerException.
        if (platformTrustManager == null) {
            throw new CertificateException("No platform trust manager available");
        }
        return platformTrustManager;
    }

    @Override
    public final void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        requirePlatformTrustManager().checkClientTrusted(chain, authType);
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        requirePlatformTrustManager().checkServerTrusted(chain, authType);
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
         // A new empty array is returned on each call, so this method reports no issuers.
         return new X509Certificate[0];
     }

    }
