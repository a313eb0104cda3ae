/*
 * Opens each call-related dialog directly on a bare, signed-in FragmentActivity and checks its
 * text and what its button does. The missed-call notice reports a tracking action to the stub
 * server and starts MyDorviNorActivity. The not-reachable notice starts a dial intent, and the
 * could-not-connect notice runs its confirm action and sets a shared confirmed flag. The photo
 * viewer shows its position counter and closes on back. Each show is followed by idling the main
 * looper, so the dialog's view exists before it is read.
 */
package app.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.pharmacy.adapter.PhotoAdapter2;
import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.private_doctor.view.MyDorviNorActivity;

/**
 * The notices around calls, opened on the screen that shows as their callers open them: the missed calls and
 * unread messages from the family doctor (MissedCallDialog, CallStateChecker's ShowDialogCoroutine), the hotline
 * after an unanswered call (NotReachableDialog, DelayedDialogShower), the call that could not connect
 * (CallNotReachableDialog: no caller in the first commit opens it), and the photos attached to an instant
 * consultation (PhotoViewDialog, from RegisterBriveVelActivity's photo row).
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class CallNoticesTest {
    /**
     * A fresh host for each test, created after sign-in in the setup method.
     */
    private FragmentActivity host;

    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void missedCallsAndMessagesLeadToTheFamilyDoctor() {
        // Missed calls come first and unread messages second, as the message text shows: 2, then
        // 5.
        MissedCallDialog dialog = MissedCallDialog.factory.newInstance(2, 5);
        dialog.show(host.getSupportFragmentManager(), null);
        ShadowLooper.idleMainLooper();
        assertEquals("Bạn có 2 cuộc gọi nhỡ, 5 tin nhắn chưa xem từ bác sĩ",
                ((TextView) dialog.requireView().findViewById(R.id.tvMessage)).getText().toString());
        // The tracking request is sent asynchronously once the dialog shows, so the test waits for
        // the stub to record it.
        until(() -> !StubServer.collection("deviceActions").isEmpty());
        JsonObject tracked = StubServer.collection("deviceActions").get(0).getAsJsonObject();
        // The tracked body is matched as text, so any field that names the popup passes.
        assertTrue(tracked.toString(), tracked.toString().contains("POPUP_MISS_MESSAGE"));

        dialog.requireView().findViewById(R.id.btnConfirm).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isAdded());
        // Confirm starts the doctor screen from the host and dismisses the dialog.
        assertEquals(MyDorviNorActivity.class.getName(), Shadows.shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anUnansweredCallOffersTheHotline() {
        NotReachableDialog dialog = NotReachableDialog.Companion.newInstance();
        dialog.show(host.getSupportFragmentManager(), null);
        ShadowLooper.idleMainLooper();
        // The second message line carries the hotline number, which the OK button then dials.
        assertTrue(((TextView) dialog.requireView().findViewById(R.id.tvMessage2)).getText().toString().contains("19000000"));
        dialog.requireView().findViewById(R.id.btnOK).performClick();
        ShadowLooper.idleMainLooper();
        Intent dial = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:19000000", dial.getDataString());
        assertFalse(dialog.isAdded());
    }

    @Test
    public void aCallThatCouldNotConnectIsConfirmed() {
        // The confirmed flag lives on the companion and outlasts a single test, so it is reset
        // before the dialog can set it.
        CallNotReachableDialog.Companion.setConfirmed(false);
        CallNotReachableDialog dialog = CallNotReachableDialog.Companion.newInstance();
        List<String> confirmed = new ArrayList<>();
        // The action is a Kotlin function returning Unit, so the Java lambda must return
        // Unit.INSTANCE.
        dialog.setConfirmAction(() -> {
            confirmed.add("ok");
            return Unit.INSTANCE;
        });
        dialog.show(host.getSupportFragmentManager(), null);
        ShadowLooper.idleMainLooper();
        // Not cancelable, so back or an outside tap cannot close the dialog without the confirm
        // action.
        assertFalse(dialog.isCancelable());
        dialog.requireView().findViewById(R.id.btnOK).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("ok"), confirmed);
        assertTrue(CallNotReachableDialog.Companion.isConfirmed());
        assertFalse(dialog.isAdded());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aPhotoOfTheConsultationOpensFullScreen() throws Exception {
        // RegisterBriveVelActivity's photo row (its PhotoAdapter2: the add tile, then the photos) opens the viewer
        // on a copy of the list at the row's position less the add tile. (That screen itself starts in the lead's
        // build, with the add tile's layout another helper wrote.)
        PhotoAdapter2 photos = new PhotoAdapter2(true, false, 2, null);
        // A real temporary file gives the adapter an actual path to list.
        File photo = File.createTempFile("symptom", ".jpg");
        photos.addPhotos(new ArrayList<>(List.of(photo.getPath())));
        // Row position 1 is the first photo, after the add tile at 0, so the viewer starts at
        // index 1 - 1 = 0. clone gives the viewer its own ArrayList.
        PhotoViewDialog.factory.newLocalInstance((ArrayList<String>) photos.getPhotos().clone(), 1 - 1)
                .show(host.getSupportFragmentManager(), null);
        ShadowLooper.idleMainLooper();

        // Found by type, since the viewer was shown without a tag; get throws if no viewer was
        // added.
        PhotoViewDialog viewer = (PhotoViewDialog) host.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PhotoViewDialog).findFirst().get();
        // The counter is one-based, so index 0 of one photo reads 1/1.
        assertEquals("1/1", ((TextView) viewer.requireView().findViewById(R.id.tvCount)).getText().toString());
        viewer.requireView().findViewById(R.id.btnBack).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(viewer.isAdded());
    }
}
