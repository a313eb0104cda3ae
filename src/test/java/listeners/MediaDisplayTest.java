/*
 * Adds a MediaDisplayFragment to a bare FragmentActivity and clicks the photo view. It subscribes
 * to EventBus2 for EventDisplayHeaderBar before the page exists, so no event is missed. Because
 * the event comes later, the test polls for up to 2000 milliseconds, then disposes the
 * subscription and compares the events by equality.
 */
package listeners;

import static org.junit.Assert.assertEquals;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.event.EventBus2;
import app.event.EventDisplayHeaderBar;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.Media;

/**
 * A page of the media viewer (MediaDisplayFragment; no caller in the first commit makes it): a tap on the photo
 * asks, a moment later, for the viewer's header to show for this page (EventDisplayHeaderBar on the app's bus).
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class MediaDisplayTest {
    @Test
    public void aTapOnThePhotoShowsTheHeaderOfItsPage() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Object> events = new ArrayList<>();
        Disposable listening = EventBus2.observe(EventDisplayHeaderBar.class).subscribe(events::add);
        // The second argument, 2, is the value the posted event is expected to carry.
        MediaDisplayFragment page = MediaDisplayFragment.Factory.newInstance(new Media(1, "Ảnh 2", "image", null, null), 2, 3);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // Idling runs the page's view creation, so requireView finds the photo.
        ShadowLooper.idleMainLooper();

        page.requireView().findViewById(R.id.imgPhoto).performClick();
        until(() -> !events.isEmpty(), 2000);
        // Disposing before the assert stops later events from changing the list during the
        // comparison and keeps the subscription from outliving the test.
        listening.dispose();
        assertEquals(List.of(new EventDisplayHeaderBar(2)), events);
    }
}
