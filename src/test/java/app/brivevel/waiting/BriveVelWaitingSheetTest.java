/*
 * Exercises two waiting-sheet classes with the same simple name, one from this package and one
 * from brivevel.viewmodel, each hosted on a bare FragmentActivity built in setup. The first test
 * gives the host a FrameLayout with id my_container, sets the companion's static call id, and
 * follows the sheet from its first scene to the minimized second scene, then on to the activity it
 * starts. The second test checks that the dialog cannot be cancelled by the system and goes away
 * only through its close icon.
 */
package app.brivevel.waiting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;

/**
 * Waiting for a doctor after the instant consultation is ordered: the sheet (in a screen's my_container, as
 * show2 adds it) minimizes into the spinner, and tapping that goes on to the order's after-submit screen with
 * the call id the doctor page set (DoctorForPrivateClientViewModel). The dialog form
 * (brivevel.viewmodel.BriveVelWaitingSheet) stays open until its close icon, and its other frame runs the
 * callback. Neither has a caller in the first commit.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class BriveVelWaitingSheetTest {
    private FragmentActivity host;

    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
        // setup drives the plain FragmentActivity through to resumed, so fragments can be added to
        // it at once.
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void minimizedTheWaitGoesOnToTheOrderOfTheCall() {
        FrameLayout container = new FrameLayout(host);
        // show2 places the sheet in my_container, so the host needs a view with that id before the
        // sheet is shown.
        container.setId(R.id.my_container);
        host.setContentView(container);
        // The call id is companion state shared by every sheet. It is set before the sheet is
        // created.
        BriveVelWaitingSheet.Companion.setCallId(501L);
        BriveVelWaitingSheet sheet = BriveVelWaitingSheet.Companion.newInstance(false);
        sheet.show2(host.getSupportFragmentManager());
        // Idling runs the fragment transaction, so requireView has a view to return.
        ShadowLooper.idleMainLooper();
        View view = sheet.requireView();
        assertEquals(View.GONE, view.findViewById(R.id.scene2).getVisibility());

        // In this form the close icon minimizes rather than dismisses: scene1 hides and scene2
        // shows.
        view.findViewById(R.id.icClose).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, view.findViewById(R.id.scene1).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.scene2).getVisibility());
        view.findViewById(R.id.scene2).performClick();
        // Tapping the minimized scene starts the after-submit screen, with the companion's call id
        // 501 as the long extra id.
        Intent next = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals("vn.fenmelio.velsaren.view.brivevel.after.BriveVelAfterSubmitActivity", next.getComponent().getClassName());
        assertEquals(501L, next.getLongExtra("id", 0));
    }

    @Test
    public void theWaitingDialogStaysUntilItsCloseIcon() {
        // This is the other class of the same name, from brivevel.viewmodel, which is why it is
        // written with its full name.
        brivevel.viewmodel.BriveVelWaitingSheet sheet = new brivevel.viewmodel.BriveVelWaitingSheet();
        List<String> called = new ArrayList<>();
        sheet.setCallback(() -> called.add("cancel"));
        sheet.show(host.getSupportFragmentManager(), null);
        ShadowLooper.idleMainLooper();
        // Not cancelable, so back presses and outside taps leave the dialog open.
        assertFalse(sheet.isCancelable());
        sheet.requireView().findViewById(R.id.fmCancel).performClick();
        ShadowLooper.idleMainLooper();
        // fmCancel only runs the callback; the sheet stays added afterwards.
        assertEquals(List.of("cancel"), called);
        assertTrue(sheet.isAdded());
        sheet.requireView().findViewById(R.id.icClose).performClick();
        ShadowLooper.idleMainLooper();
        // Only the close icon removes the dialog.
        assertFalse(sheet.isAdded());
    }
}
