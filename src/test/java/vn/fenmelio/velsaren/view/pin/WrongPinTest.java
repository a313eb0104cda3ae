/*
 * Checks the wrong-PIN path of the PIN dialog. With a signed-in user and a search screen as host,
 * the stub's PIN record is given a PIN. The host's FlowablePin is then asked for access, and a
 * different six-digit PIN is typed into the dialog. The test expects the wrong-PIN line with four
 * tries left, a wrong count of one in the stub, the callback never run and the dialog still added.
 */
package vn.fenmelio.velsaren.view.pin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Application;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.ui.click.BaseActivity;
import kotlin.Unit;
import stubserver.StubServer;
import util.PasswordUtil;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.app_search.AppSearchActivity;

/**
 * A wrong PIN in PinInputDialog (as FlowablePin opens it in front of the records): the check answers
 * verifySuccess=false with the wrong count, and the dialog tells how many tries are left.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class WrongPinTest {
    @Test
    public void aWrongPinShowsTheTriesLeft() {
        Launcher.signIn("token-1");
        Application app = RuntimeEnvironment.getApplication();
        BaseActivity host = (BaseActivity) Launcher.start(AppSearchActivity.createSearchIntent(app, "Hồ sơ", "79"));
        // The stub's stored object is changed in place, so the gate's later lookup sees hasPin
        // true and this hash.
        JsonObject pin = StubServer.collection("pins").get(0).getAsJsonObject();
        pin.addProperty("hasPin", true);
        pin.addProperty("pin", PasswordUtil.encode("246810").toLowerCase(Locale.getDefault()));
        // A one-element array counts callback runs from inside the lambda; it must stay 0 because
        // a wrong PIN never passes the gate.
        int[] through = {0};
        host.getFlowablePin().request(null, () -> {
            through[0]++;
            return Unit.INSTANCE;
        });
        until(() -> dialog(host) != null);
        PinInputDialog dialog = dialog(host);

        ((EditText) dialog.requireView().findViewById(R.id.pinEntryView)).setText("111111");
        TextView wrong = dialog.requireView().findViewById(R.id.tvWrongPin);
        // The wrong-PIN line appears only once the check has answered, so its visibility is
        // awaited before its text is read.
        until(() -> wrong.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, wrong.getVisibility());
        // Four tries left with wrongPinTimes at 1 means five tries in all: one wrong entry used,
        // four remaining.
        assertEquals("Wrong PIN. 4 tries left.", wrong.getText().toString());
        assertEquals(1, pin.get("wrongPinTimes").getAsInt());
        assertEquals(0, through[0]);
        assertTrue(dialog.isAdded());
    }

    /**
     * Returns the dialog only once its view exists and null otherwise, so until can poll it.
     */
    private static PinInputDialog dialog(BaseActivity host) {
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (f instanceof PinInputDialog && f.getView() != null) return (PinInputDialog) f;
        }
        return null;
    }
}
