/*
 * Opens ConversationActivity for conversation conv-1 after signing in and setting up MyMilatro and
 * the StringeePrefs store. It then asks the activity for call permission with the microphone not
 * granted. checkCallPermission must return false, and once the main looper runs, a
 * CallPermissionDialog must be among the activity's fragments showing the microphone-and-camera
 * message. Clicking its confirm button must start the application-details settings screen for this
 * package and remove the dialog.
 */
package app.dialog2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import shared.StringeePrefs;
import vn.fenmelio.milatro.MyMilatro;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.chat.view.ConversationActivity;

/**
 * A voice call asked for (BaseActivity.checkCallPermission, as the doctor's page and the service sheet ask it)
 * while the microphone is refused and Android shows no rationale: the call is held and CallPermissionDialog
 * asks to turn the microphone and camera on; its button opens the app's settings.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class CallPermissionDialogTest {
    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
    }

    @Test
    public void aRefusedMicrophoneHoldsTheCallAndLeadsToTheSettings() {
        Application app = RuntimeEnvironment.getApplication();
        // MyMilatro and StringeePrefs are set up by hand because the chat screen uses them and the
        // framework Application the test runs on does not create them.
        MyMilatro.doInit(app);
        StringeePrefs.prefs = app.getSharedPreferences("com.milatro.sample.prefs", Context.MODE_PRIVATE);
        ConversationActivity screen = (ConversationActivity) Launcher.start(new Intent(app, ConversationActivity.class).putExtra("convId", "conv-1"));

        assertFalse(screen.checkCallPermission(true));
        // The dialog arrives through a fragment transaction, so the looper must run before the
        // fragment list holds it. findFirst().get() throws if the dialog never appears.
        ShadowLooper.idleMainLooper();
        CallPermissionDialog dialog = (CallPermissionDialog) screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CallPermissionDialog).findFirst().get();
        assertEquals(screen.getString(R.string.tv_vui_long_bat_micro_camera),
                ((TextView) dialog.requireView().findViewById(R.id.tvMessage1)).getText().toString());
        dialog.requireView().findViewById(R.id.btnConfirm).performClick();
        ShadowLooper.idleMainLooper();
        // getNextStartedActivity returns the intent Robolectric recorded for this activity, so no
        // settings screen actually opens.
        Intent settings = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
        assertFalse(dialog.isAdded());
    }
}
