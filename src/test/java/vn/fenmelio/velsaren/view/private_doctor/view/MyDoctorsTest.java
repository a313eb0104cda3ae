/*
 * Opens the user's private-doctor list (MyDorviNorActivity) once signed in. It waits for the
 * doctor and department to show, then taps the first row. That row must start
 * DoctorProfileActivity with the doctor code, and the profile, when launched, must show the same
 * doctor.
 */
package vn.fenmelio.velsaren.view.private_doctor.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.event.UserPreferences;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.doctor.profile.DoctorProfileActivity;

/** The user's private doctors (MyDorviNorActivity): the list, and a doctor's profile (DoctorProfileActivity) from it. */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class MyDoctorsTest {
    @Before
    public void signedIn() {
        // Every test starts signed in.
        Launcher.signIn("token-1");
    }

    @Test
    public void myDoctorsListThenATapOpensThatDoctorsProfile() {
        Application app = RuntimeEnvironment.getApplication();
        Activity list = Launcher.start(new Intent(app, MyDorviNorActivity.class));
        // The name showing means the list has loaded, so the department text can then be checked
        // at once.
        until(() -> Launcher.visibleTexts(list).contains("BS. Lê Thu Hà"));
        assertTrue(Launcher.visibleTexts(list).toString(), Launcher.visibleTexts(list).contains("Nội khoa"));

        RecyclerView rows = list.findViewById(R.id.rvDoctor);
        // Row 0 is the only doctor listed, "BS. Lê Thu Hà".
        rows.getChildAt(0).performClick();
        Intent next = Launcher.nextStarted(app, list);
        assertEquals(DoctorProfileActivity.class.getName(), next.getComponent().getClassName());
        // The profile is keyed by the doctor code "BS001" under the "doctor" extra.
        assertEquals("BS001", next.getStringExtra("doctor"));

        Activity profile = Launcher.start(next);
        // The profile loads its own data, so it is awaited separately from the list.
        until(() -> Launcher.visibleTexts(profile).contains("BS. Lê Thu Hà"));
        assertTrue(Launcher.visibleTexts(profile).toString(), Launcher.visibleTexts(profile).contains("BS. Lê Thu Hà"));
    }
}
