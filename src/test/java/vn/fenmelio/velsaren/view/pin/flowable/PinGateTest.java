/*
 * Tests the PIN gate end to end, from a search screen started as host in setup. request asks the
 * host's FlowablePin for access with a callback that increments through, so each test counts how
 * often the user got past the gate. shown and find locate a fragment of a given type in the host's
 * fragment manager once it has a view. The tests cover creating a first PIN, where the user passes
 * only when the host gets the creation screen's result. They also cover wrong then right PINs, a
 * forgotten PIN leading to a dial intent, and a required change that takes a new PIN first.
 */
package vn.fenmelio.velsaren.view.pin.flowable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.event.EventBus2;
import app.event.EventPinNotification;
import app.event.UserPreferences;
import app.ui.click.BaseActivity;
import kotlin.Unit;
import stubserver.StubServer;
import util.PasswordUtil;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.app_search.AppSearchActivity;
import vn.fenmelio.velsaren.view.pin.ForgetPinActivity;
import vn.fenmelio.velsaren.view.pin.PinInputDialog;
import vn.fenmelio.velsaren.view.pin.PinSuccessActivity;
import vn.fenmelio.velsaren.view.pin.PinViewModel;
import vn.fenmelio.velsaren.view.pin.RemindCreatePINDialog;
import vn.fenmelio.velsaren.view.pin.UpdatePinActivity;

/**
 * The PIN gate in front of the medical records (FlowablePin.request, as ScreenNameNavigator calls it
 * with the flowablePin of the screen it opens from): without a PIN it offers to create one
 * (RemindCreatePINDialog, UpdatePinActivity, PinSuccessActivity) and then lets the user through; with
 * one, PinInputDialog refuses a wrong PIN and lets the right one through, and a forgotten PIN leads
 * to the hotline (ForgetPinActivity).
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class PinGateTest {
    private Application app;
    /**
     * The activity whose FlowablePin and fragment manager every test works through; it is started
     * fresh before each test.
     */
    private BaseActivity host;
    /**
     * JUnit makes a new test instance for each test method, so this count starts at 0 in every
     * test.
     */
    private final AtomicInteger through = new AtomicInteger();

    @Before
    public void signedIn() {
        app = RuntimeEnvironment.getApplication();
        Launcher.signIn("token-1");
        host = (BaseActivity) Launcher.start(AppSearchActivity.createSearchIntent(app, "Hồ sơ", "79"));
    }

    /**
     * Waits until the fragment is present with a view, then looks it up again, since until only
     * reports that the condition held.
     */
    private <T extends Fragment> T shown(Class<T> type) {
        until(() -> find(type) != null);
        return find(type);
    }

    /**
     * Fragments without a view are skipped, so a dialog still being created counts as not shown
     * yet.
     */
    private <T extends Fragment> T find(Class<T> type) {
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return type.cast(f);
        }
        return null;
    }

    private void request() {
        // The callback passed as the second argument is what the gate runs when it lets the user
        // through; the tests count those runs.
        host.getFlowablePin().request(null, () -> {
            through.incrementAndGet();
            return Unit.INSTANCE;
        });
    }

    @Test
    public void withoutAPinOneIsCreatedAndTheUserGoesThrough() {
        request();
        RemindCreatePINDialog remind = shown(RemindCreatePINDialog.class);
        remind.requireView().findViewById(R.id.btnOK).performClick();
        // Idling the main looper lets the OK click start the creation screen before the
        // started-for-result intent is read.
        ShadowLooper.idleMainLooper();
        // The creation screen is started for a result, and this same intent is given back to
        // receiveResult at the end of the test.
        Intent create = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(UpdatePinActivity.class.getName(), create.getComponent().getClassName());

        UpdatePinActivity update = (UpdatePinActivity) Launcher.start(create);
        ((EditText) update.findViewById(R.id.pinEntryView)).setText("246810");
        ((EditText) update.findViewById(R.id.pinEntryView1)).setText("135790");
        // Entries 246810 and 135790 differ, so Next stays disabled and the mismatch line shows;
        // setting the second entry to 246810 enables Next.
        assertFalse(update.findViewById(R.id.btnNext).isEnabled());
        assertEquals(View.VISIBLE, update.findViewById(R.id.tvWrongPIN).getVisibility());
        ((EditText) update.findViewById(R.id.pinEntryView1)).setText("246810");
        assertTrue(update.findViewById(R.id.btnNext).isEnabled());
        update.findViewById(R.id.btnNext).performClick();
        until(update::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(update).getResultCode());
        // The stub's pin record now reports hasPin true, which shows that the creation reached the
        // backend.
        JsonObject pin = StubServer.collection("pins").get(0).getAsJsonObject();
        assertTrue(pin.get("hasPin").getAsBoolean());

        // After finishing with RESULT_OK, the update screen has also started the success screen.
        Intent success = Launcher.nextStarted(app, update);
        assertNotNull(success);
        assertEquals(PinSuccessActivity.class.getName(), success.getComponent().getClassName());
        List<Object> events = new ArrayList<>();
        // The subscription is made before the success screen starts, so the event sent by its home
        // button is caught; exactly one is expected.
        EventBus2.observe(EventPinNotification.class).subscribe(events::add);
        Activity done = Launcher.start(success);
        done.findViewById(R.id.btnHome).performClick();
        until(() -> !events.isEmpty());
        assertEquals(1, events.size());
        assertTrue(done.isFinishing());

        // Nothing has passed yet: the callback depends on the host receiving the creation result,
        // which the test delivers by hand on the next line.
        assertEquals(0, through.get());
        shadowOf(host).receiveResult(create, Activity.RESULT_OK, null);
        assertEquals(1, through.get());
    }

    /**
     * Gives the stub record a PIN and its hash before request, so the gate opens the PIN dialog
     * instead of the reminder; the dialog is returned once its view exists.
     */
    private PinInputDialog withAPin() {
        JsonObject pin = StubServer.collection("pins").get(0).getAsJsonObject();
        pin.addProperty("hasPin", true);
        pin.addProperty("pin", PasswordUtil.encode("246810").toLowerCase(Locale.getDefault()));
        request();
        return shown(PinInputDialog.class);
    }

    @Test
    public void withAPinOnlyTheRightOneGoesThrough() {
        PinInputDialog dialog = withAPin();

        // A wrong PIN is answered with verifySuccess=false: the dialog stays (WrongPinTest checks what it shows).
        ((EditText) dialog.requireView().findViewById(R.id.pinEntryView)).setText("111111");
        // The view model is taken with the dialog as owner, so waiting on its pinInfo waits for
        // the answer to the wrong entry.
        PinViewModel vm = new ViewModelProvider(dialog).get(PinViewModel.class);
        until(() -> vm.getPinInfo().getValue() != null);
        assertEquals(0, through.get());
        assertTrue(dialog.isAdded());

        ((EditText) dialog.requireView().findViewById(R.id.pinEntryView)).setText("246810");
        // The right PIN runs the callback exactly once and removes the dialog.
        until(() -> through.get() > 0);
        assertEquals(1, through.get());
        assertFalse(dialog.isAdded());
    }

    @Test
    public void aForgottenPinLeadsToTheHotline() {
        PinInputDialog dialog = withAPin();
        dialog.requireView().findViewById(R.id.tvForgetPIN).performClick();
        // The forgotten-PIN link starts the help screen from the host activity, so its intent is
        // read from the host.
        Intent forget = Launcher.nextStarted(app, host);
        assertEquals(ForgetPinActivity.class.getName(), forget.getComponent().getClassName());
        Activity help = Launcher.start(forget);
        assertEquals("Call the hotline to reset your PIN", ((TextView) help.findViewById(R.id.tvTitle)).getText().toString());

        help.findViewById(R.id.btnCallHotline).performClick();
        Intent dial = shadowOf(help).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // Reaching the hotline never counts as passing the gate.
        assertEquals(0, through.get());
    }

    @Test
    public void aRequiredChangeTakesANewPinAndLetsTheUserThrough() {
        JsonObject pin = StubServer.collection("pins").get(0).getAsJsonObject();
        pin.addProperty("hasPin", true);
        // requiredChangePin makes the gate start UpdatePinActivity for a result, with no PIN
        // dialog first.
        pin.addProperty("requiredChangePin", true);
        pin.addProperty("pin", PasswordUtil.encode("246810").toLowerCase(Locale.getDefault()));
        request();
        // peek is used in the wait so the intent stays queued for the get on the next line.
        until(() -> shadowOf(host).peekNextStartedActivityForResult() != null);
        Intent change = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(UpdatePinActivity.class.getName(), change.getComponent().getClassName());

        UpdatePinActivity update = (UpdatePinActivity) Launcher.start(change);
        // The old-PIN group is hidden in this mode, so only the new PIN and its confirmation are
        // entered.
        assertEquals(View.GONE, update.findViewById(R.id.groupOldPin).getVisibility());
        ((EditText) update.findViewById(R.id.pinEntryView)).setText("135790");
        ((EditText) update.findViewById(R.id.pinEntryView1)).setText("135790");
        update.findViewById(R.id.btnNext).performClick();
        until(update::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(update).getResultCode());
        // The stored value is now 135790 in the same encoded, lowercased form, and the
        // required-change flag has been cleared.
        assertEquals(PasswordUtil.encode("135790").toLowerCase(Locale.getDefault()), pin.get("pin").getAsString());
        assertFalse(pin.get("requiredChangePin").getAsBoolean());

        // As in the creation test, the callback runs only once the host receives the change
        // screen's OK result.
        shadowOf(host).receiveResult(change, Activity.RESULT_OK, null);
        assertEquals(1, through.get());
    }
}
