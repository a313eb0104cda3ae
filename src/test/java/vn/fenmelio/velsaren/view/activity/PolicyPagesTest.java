/*
 * Drives the policy flow in Robolectric with the backend started and preferences reset. The OTP
 * screen is started with a country code and a phone number, and its policy link is clicked. The
 * activity that click starts is then started itself, and its list must hold eight rows including
 * the terms title. Tapping the second row must start VelsaRenWebView, whose WebView is checked for
 * the URL it last loaded. Each screen is started from the intent the one before fired, so the
 * clicks and starts must run in this order.
 */
package vn.fenmelio.velsaren.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.event.UserPreferences;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.VelsaRenWebView;

/** The policies, from the OTP screen's policy link to a page open in the in-app web view. */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class PolicyPagesTest {
    @Before
    public void signedOut() {
        Launcher.startBackend();
        // Drops the static preferences object before init, so nothing an earlier test left in it
        // carries into this one.
        UserPreferences.prefs = null;
        UserPreferences.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void readAPolicyPage() {
        Application app = RuntimeEnvironment.getApplication();
        Activity otp = Launcher.start(new Intent(app, OTPActivity.class)
                .putExtra("country.code.key", "+84").putExtra("phone.number.key", "0912345678"));
        otp.findViewById(R.id.tvPolicy).performClick();
        Intent menu = Launcher.nextStarted(app, otp);
        assertNotNull(menu);
        Activity policies = Launcher.start(menu);
        ViewGroup list = policies.findViewById(R.id.policyList);
        // Exactly eight rows: a policy added to or removed from the list breaks this count.
        assertEquals(8, list.getChildCount());
        assertTrue(Launcher.visibleTexts(policies).contains(app.getString(R.string.policy_terms)));

        // Index 1 is the second row; the URL asserted below belongs to that row only.
        list.getChildAt(1).performClick();
        Intent page = Launcher.nextStarted(app, policies);
        assertEquals(VelsaRenWebView.class.getName(), page.getComponent().getClassName());
        Activity web = Launcher.start(page);
        WebView view = web.findViewById(R.id.webView);
        // Robolectric's WebView shadow records the URL passed to loadUrl, so this proves which
        // page the web view was asked to open.
        assertEquals("https://portal.example/chinh-sach-bao-mat", shadowOf(view).getLastLoadedUrl());
    }
}
