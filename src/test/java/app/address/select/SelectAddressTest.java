/*
 * Hosts SelectAddressFragment in a bare FragmentActivity, types a keyword and waits for the search
 * list to fill from the stub, then taps the single result. The selection listener collects what it
 * receives, so the test can check that exactly the tapped place, identified by its ward code, was
 * handed on. The manual-add listener is set but does nothing.
 */
package app.address.select;

import static org.junit.Assert.assertEquals;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Application;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import kotlin.Unit;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.Items;

/**
 * Finding an address by what the user types (SelectAddressFragment; no first-commit screen shows it, so it
 * runs in a plain host with the listeners its caller would set): the typed words bring the places found
 * (v1/Guests/find/places), and the one tapped goes to the listener.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class SelectAddressTest {
    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
    }

    @Test
    public void theTappedSuggestionIsHandedOn() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SelectAddressFragment screen = SelectAddressFragment.Companion.newInstance();
        List<Items> chosen = new ArrayList<>();
        // The listeners are Kotlin function types, so each lambda returns Unit.INSTANCE.
        screen.setOnItemSelectedListener(item -> {
            chosen.add(item);
            return Unit.INSTANCE;
        });
        screen.setOnManualAddListener(address -> Unit.INSTANCE);
        // commitNow attaches the fragment at once, so requireView below works without idling the
        // looper.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();

        ((EditText) screen.requireView().findViewById(R.id.edtInputKeyWord)).setText("Hai Bà Trưng");
        RecyclerView found = screen.requireView().findViewById(R.id.rcvSearchAddress);
        // Waits for both the item count and the laid-out rows, because performClick needs a child
        // view to exist.
        until(() -> found.getAdapter().getItemCount() > 0 && found.getChildCount() > 0);
        assertEquals(1, found.getAdapter().getItemCount());
        // The only child is the single place found, so its ward code is the one expected in the
        // listener.
        found.getChildAt(0).performClick();
        assertEquals(1, chosen.size());
        assertEquals("26737", chosen.get(0).getWardCode());
    }
}
