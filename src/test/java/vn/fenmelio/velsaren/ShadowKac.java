package vn.fenmelio.velsaren;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import vn.fenmelio.velsaren.view.appointment_group_health_check.dialog.Kac;

/**
 * Test scope only: lets the tests begin behind the signing-certificate check. Kac's native library
 * is not in the project, so on this unsigned install the real check refuses (see AppStart); tests
 * that name this shadow start as a signed install would. Nothing in the app uses it.
 */
@Implements(Kac.class)
public class ShadowKac {
    @Implementation
    public static List<Boolean> verifyHashes(List<String> hashes, int first, int second, int third) {
        List<Boolean> results = new ArrayList<>();
        results.add(true);
        return results;
    }

    @Implementation
    public static void td() {
        throw new AssertionError("the signature check refused behind ShadowKac");
    }
}
