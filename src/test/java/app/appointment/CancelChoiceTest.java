/*
 * Shows CancelAppointmentDialog in a plain activity with a callback that records each answer, then
 * clicks Close followed by Cancel appointment. The recorded list must be exactly false then true,
 * so each button reports its own answer exactly once and in click order.
 */
package app.appointment;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;

/**
 * The yes/no question before an appointment is cancelled (CancelAppointmentDialog): each button reports its answer once.
 * No first-commit file opens it (the app cancels through ConfirmCancelAppointmentDialog), so it is opened in a plain activity.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class CancelChoiceTest {
    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
    }

    @Test
    public void closeAnswersNoAndCancelAnswersYes() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Object> answers = new ArrayList<>();
        CancelAppointmentDialog dialog = new CancelAppointmentDialog();
        dialog.setCallback(answer -> {
            answers.add(answer);
            return null;
        });
        dialog.show(host.getSupportFragmentManager(), null);
        // Runs the pending show transaction so the dialog has a view for requireView.
        ShadowLooper.idleMainLooper();

        dialog.requireView().findViewById(R.id.btnClose).performClick();
        dialog.requireView().findViewById(R.id.btnCancelAppointment).performClick();
        // A second answer from either button, or a missing one, would change the list and fail
        // this check.
        assertEquals(List.of(false, true), answers);
    }
}
