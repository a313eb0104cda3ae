/*
 * Builds VelsaRenApplication the way the framework does, through Instrumentation.newApplication on
 * the host Application's base context. It then calls onCreate and expects an UnsatisfiedLinkError
 * whose top frame is in a .Kac class. The two static fields are nulled first, so a value left by
 * an earlier test cannot hide that nothing past the check ran. The @After method clears
 * VelsaRenApplication.instance so the half-started app does not carry into later tests.
 */
package vn.fenmelio.velsaren;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.app.Instrumentation;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import localization.LocaleManager;
import shared.StringeePrefs;

/**
 * The program's start: VelsaRenApplication (the manifest's Application), made and attached as the
 * framework makes it (Instrumentation.newApplication, here on the framework Application, behind the
 * check), stops in onCreate at the signing-certificate check on this unsigned install: nothing
 * after the check runs.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class StartTest {
    @After
    public void forgetTheRefusedApplication() {
        VelsaRenApplication.instance = null;
    }

    @Test
    public void theStartStopsAtTheSigningCheck() throws Exception {
        Application host = RuntimeEnvironment.getApplication();
        Application app = Instrumentation.newApplication(VelsaRenApplication.class, host.getBaseContext());
        StringeePrefs.prefs = null; // an earlier test's chat sign-in may have set them
        LocaleManager.instance = null;
        try {
            app.onCreate();
            // Reached only if onCreate returns normally.
            fail("VelsaRenApplication started past the signing-certificate check");
        } catch (UnsatisfiedLinkError refused) {
            assertTrue(Arrays.toString(refused.getStackTrace()),
                    refused.getStackTrace()[0].getClassName().endsWith(".Kac"));
        }
        // Milatro's preferences and the locale manager come right after the check: never set.
        assertNull(StringeePrefs.prefs);
        assertNull(LocaleManager.instance);
    }
}
