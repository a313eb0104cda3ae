/*
 * Shows FilterDialogFragment built by its companion factory with two domains, the first already
 * flagged true. It subscribes to EventBus2 for EventSelectTagModel, ticks the second tag and
 * presses Apply. It then checks that exactly one event carried both names in list order and that
 * the dialog closed. The subscription must exist before Apply, since events are collected only
 * while it is active.
 */
package app.location.province;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.event.EventBus2;
import app.event.EventSelectTagModel;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.market_place.model.ItemDomainType;

/**
 * The specialty filter (FilterDialogFragment, made by its factory with the domains; no screen opens it yet):
 * the domains show as tags, the one chosen before stays ticked, and Apply publishes the ticked names on EventBus2.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class FilterDialogTest {

    @Test
    public void applyPublishesTheTickedSpecialties() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<List<?>> published = new ArrayList<>();
        // Each published event appends its tags list, so the final size counts events and the
        // contents show what each carried.
        EventBus2.observe(EventSelectTagModel.class).subscribe(e -> published.add(e.tags));
        // The true flag on the first domain is what keeps it ticked when the dialog opens.
        ArrayList<ItemDomainType> domains = new ArrayList<>(List.of(
                new ItemDomainType("Nội khoa", 1, true), new ItemDomainType("Nhi khoa", 2, false)));
        FilterDialogFragment dialog = FilterDialogFragment.Companion.newInstance(domains);
        dialog.show(host.getSupportFragmentManager(), "");
        // Idling runs the show transaction, so requireView works below.
        ShadowLooper.idleMainLooper();

        ViewGroup tags = dialog.requireView().findViewById(R.id.tagViewSearch);
        assertEquals(2, tags.getChildCount());
        ((CompoundButton) tags.getChildAt(1)).performClick();
        // Child 1 has just been ticked and child 0 was ticked already, so Apply sees both.
        dialog.requireView().findViewById(R.id.btnApply).performClick();
        ShadowLooper.idleMainLooper();

        // One inner list means exactly one event, and its order follows the domains' order.
        assertEquals(List.of(List.of("Nội khoa", "Nhi khoa")), published);
        assertFalse(dialog.isAdded());
    }
}
