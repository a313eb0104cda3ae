/*
 * Indexes CA certificates by subject name. Given a certificate, it returns the first indexed CA
 * whose subject equals the certificate's issuer name and whose public key verifies the
 * certificate's signature, or null if there is none. The constructor builds the index once and
 * findIssuer only reads it. Equality and the hash both come from that index map.
 */
package app.trust;

import java.security.cert.X509Certificate;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

import kotlin.jvm.internal.Intrinsics;

public final class IssuerCertLookup implements CertIssuerFinder {

	public final boolean equals( final Object obj ) {
		return  obj == this || obj instanceof IssuerCertLookup && Intrinsics.areEqual(((IssuerCertLookup) obj).certsByIssuer, certsByIssuer);
	}

	public final int hashCode() {
		return this.certsByIssuer.hashCode();
	}

	public final LinkedHashMap certsByIssuer;

	// Returns the first CA certificate with the issuer's name whose key verifies cert, or null.
	public final X509Certificate findIssuer( final X509Certificate cert ) {
		Intrinsics.checkNotNullParameter(cert, "cert");
		X500Principal issuer = cert.getIssuerX500Principal();
		// Keys are subject names, so a lookup by the issuer name finds exactly the candidates
		// whose subject matches.
		Iterable candidates = (Iterable)this.certsByIssuer.get(issuer);
		if (candidates != null) {
			Iterator it = candidates.iterator();

			while(it.hasNext()) {
				Object candidate = it.next();
				X509Certificate issuerCert = (X509Certificate)candidate;
				boolean isMatch = true;
				try {
					// Any exception from verify, such as a bad signature or an unsupported key,
					// rejects only this candidate, and the loop tries the next.
					cert.verify(issuerCert.getPublicKey());
				} catch (Exception e) {
					isMatch = false;
				}

				if (isMatch) {
					return (X509Certificate)candidate;
				}
			}
		}

		return null;
	}

	public IssuerCertLookup( final X509Certificate... caCerts ) {
		Intrinsics.checkNotNullParameter(caCerts, "caCerts");
		final LinkedHashMap<X500Principal, Set<X509Certificate>> m = new LinkedHashMap<>();

		Set<X509Certificate> certs;
		for (final X509Certificate caCert : caCerts) {
			final X500Principal subject = caCert.getSubjectX500Principal();
			Intrinsics.checkNotNullExpressionValue(subject, "caCert.subjectX500Principal");
			X500Principal key = subject;
			// Certificates with the same subject share one insertion-ordered set, so findIssuer
			// tries them in the order given. An identical certificate passed twice is stored once.
			Set<X509Certificate> existing = m.get(key);
			if (existing == null) {
				certs = new LinkedHashSet<>();
				m.put(key, certs);
			} else {
				certs = existing;
			}
			certs.add(caCert);
		}

		this.certsByIssuer = m;
	}
}
