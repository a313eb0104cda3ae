/*
 * Exercises three shared click listeners, each of which dispatches on a case number to one
 * screen's handler, by clicking one wired view per listener. The policies screen's back button
 * must finish that screen. Back on a donation detail opened with the notification flag must start
 * the main screen and finish. The filter dialog's reset followed by apply must publish an empty
 * tag list on the event bus. All three cases run in one test after a single sign-in.
 */
package app.ui.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.CompoundButton;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.event.EventBus2;
import app.event.EventSelectTagModel;
import app.location.province.FilterDialogFragment;
import vn.fenmelio.velsaren.view.market_place.model.ItemDomainType;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.activity.MainActivity;
import vn.fenmelio.velsaren.view.activity.MenuPolicyActivity;
import vn.fenmelio.velsaren.view.blood_donation.DetailBloodDonationActivity;

/**
 * The shared click routers that R8 left (one listener class, a case number per screen): a view wired with
 * a case runs that screen's handler. One case of each router that no screen test clicks.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class ClickRouterRulesTest {
    @Test
    public void aRouterCaseRunsTheHandlerOfItsScreen() {
        // One session serves all three screens that follow.
        Launcher.signIn("token-1");
        Application app = RuntimeEnvironment.getApplication();

        // ActivityClickListener case 1: the policies' back button closes them.
        Activity policies = Launcher.start(new Intent(app, MenuPolicyActivity.class));
        policies.findViewById(R.id.btnBack).performClick();
        assertTrue(policies.isFinishing());

        // unnamed.ClickDispatcher case 27: a donation opened from its notification goes back to the home screen.
        Activity donation = Launcher.start(new Intent(app, DetailBloodDonationActivity.class)
                .putExtra("detail.blood", 1).putExtra("CREATE.NOTIFICATION", true));
        // The back button is looked up through the header view it sits in.
        donation.findViewById(R.id.header).findViewById(R.id.btn_back).performClick();
        // Reads the intent the donation screen started. Without the notification extra there may
        // be none to find.
        Intent home = Launcher.nextStarted(app, donation);
        assertNotNull(home);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(donation.isFinishing());

        // MultiClickListener case 5: the filter's reset unticks every specialty.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<List<?>> published = new ArrayList<>();
        // Subscribes before the dialog opens so the apply event cannot be missed, and records each
        // event's tag list.
        EventBus2.observe(EventSelectTagModel.class).subscribe(e -> published.add(e.tags));
        // One specialty starts ticked, so an empty result shows that reset cleared it, not that
        // nothing was ticked to begin with.
        FilterDialogFragment filter = FilterDialogFragment.Companion.newInstance(new ArrayList<>(List.of(
                new ItemDomainType("Nội khoa", 1, true), new ItemDomainType("Nhi khoa", 2, false))));
        filter.show(host.getSupportFragmentManager(), "");
        ShadowLooper.idleMainLooper();
        filter.requireView().findViewById(R.id.btnReset).performClick();
        filter.requireView().findViewById(R.id.btnApply).performClick();
        // The event may be delivered asynchronously, so the list is polled.
        until(() -> !published.isEmpty());
        // Exactly one event was published, and it holds an empty list.
        assertEquals(List.of(List.of()), published);
    }
}
