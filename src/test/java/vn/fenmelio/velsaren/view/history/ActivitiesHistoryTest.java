package vn.fenmelio.velsaren.view.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.event.UserPreferences;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.ai.R;

/** The activities history (AllActivitiesHistoryActivity with ActivitiesHistoryV2Fragment): the user's past orders. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActivitiesHistoryTest {
    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
    }

    @Test
    public void theHistoryListsThePastOrders() {
        Application app = RuntimeEnvironment.getApplication();
        Activity screen = Launcher.start(new Intent(app, AllActivitiesHistoryActivity.class).putExtra("invId", -1));
        RecyclerView list = screen.findViewById(R.id.rcvActivityHistory);
        until(() -> list.getChildCount() == 1);
        assertEquals(View.VISIBLE, list.getVisibility());
        List<String> texts = Launcher.visibleTexts(screen);
        assertTrue(texts.toString(), texts.contains("Mua sắm") && texts.contains("Hoàn thành"));
    }
}
