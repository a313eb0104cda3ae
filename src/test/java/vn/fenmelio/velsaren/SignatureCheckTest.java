/*
 * Calls the certificate check with a single hash in a plain JVM test and expects
 * UnsatisfiedLinkError, because its native code is not loaded there and the call cannot complete.
 */
package vn.fenmelio.velsaren;

import java.util.Collections;

import org.junit.Test;

import vn.fenmelio.velsaren.view.appointment_group_health_check.dialog.Kac;

/** The signing-certificate check stays in force: without its native library nothing passes it. */
public class SignatureCheckTest {
    @Test(expected = UnsatisfiedLinkError.class)
    public void noCertificatePassesWithoutTheNativeDigest() {
        Kac.verifyHashes(Collections.singletonList("0A1B2C3D"), 63, 20, 30);
    }
}
