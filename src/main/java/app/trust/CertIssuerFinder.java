/*
 * Contract for finding the certificate that issued a given X.509 certificate.
 */
package app.trust;

import java.security.cert.X509Certificate;

public interface CertIssuerFinder {
	X509Certificate findIssuer(X509Certificate cert);
}
