/*
 * Shows the session-expired notice on a bare activity and checks that it cannot be cancelled and
 * that it shows the token_expired string. It then presses OK and reads the next intent Robolectric
 * recorded for the activity. That intent must target the login screen, and the notice must have
 * been removed.
 */
package app.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.login.LoginActivity;

/**
 * The notice the app shows on the current screen when the session has expired (TokenExpiredDialog):
 * it can't be cancelled, and OK leads to the login screen.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class TokenExpiredTest {
    @Test
    public void okLeadsToLogin() {
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TokenExpiredDialog dialog = new TokenExpiredDialog();
        dialog.show(screen.getSupportFragmentManager(), null);
        // Runs the pending fragment transaction so the dialog's view exists.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isCancelable());
        assertEquals(screen.getString(R.string.token_expired),
                ((TextView) dialog.requireView().findViewById(R.id.tvMessage)).getText().toString());

        dialog.requireView().findViewById(R.id.btnOK).performClick();
        // The activity start and the dismissal may be posted to the looper, so it is idled again
        // before either is checked.
        ShadowLooper.idleMainLooper();
        // Returns null when nothing was started, which the next assertion catches before the class
        // name is read.
        Intent next = Shadows.shadowOf(screen).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(dialog.isAdded());
    }
}
