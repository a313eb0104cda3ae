/*
 * Hosts ActivitiesHistoryV2Fragment in a bare AppCompatActivity through historyTab, which sets
 * invId and commits the fragment at once. One test waits for the list to hold one row and reads
 * the visible texts. The other replaces the tab and pops the back stack, which rebuilds the tab's
 * view, then checks that the adapter still holds a single item.
 */
package vn.fenmelio.velsaren.view.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.event.UserPreferences;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;

/**
 * The activities history tab (ActivitiesHistoryV2Fragment, MainActivity's tab, which can't run behind the check: the
 * tab is shown in a plain activity with the arguments its navigation graph gives it): the user's past orders.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class ActivitiesHistoryTest {
    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
    }

    @Test
    public void theHistoryListsThePastOrders() {
        Application app = RuntimeEnvironment.getApplication();
        Activity screen = historyTab();
        RecyclerView list = screen.findViewById(R.id.rcvActivityHistory);
        // One child is the single past order the signed-in user has.
        until(() -> list.getChildCount() == 1);
        assertEquals(View.VISIBLE, list.getVisibility());
        List<String> texts = Launcher.visibleTexts(screen);
        // The texts list is the failure message, so a failed check shows what was actually
        // visible.
        assertTrue(texts.toString(), texts.contains("Mua sắm") && texts.contains("Hoàn thành"));
    }

    @Test
    public void comingBackToTheHistoryListsEachOrderOnce() {
        Activity screen = historyTab();
        until(() -> ((RecyclerView) screen.findViewById(R.id.rcvActivityHistory)).getChildCount() == 1);
        // Another screen opens over the tab and the user comes back: the tab's view is made again.
        FragmentManager fm = ((AppCompatActivity) screen).getSupportFragmentManager();
        // Replacing android.R.id.content with an empty Fragment on the back stack destroys the
        // tab's view but keeps the fragment; popBackStack then creates its view anew.
        fm.beginTransaction().replace(android.R.id.content, new Fragment()).addToBackStack(null).commit();
        Launcher.idle();
        fm.popBackStack();
        Launcher.idle();
        // loadingBar turning GONE marks the end of the load the rebuilt view starts; counting
        // earlier could read a list not yet refilled.
        until(() -> screen.findViewById(R.id.loadingBar).getVisibility() == View.GONE);
        // The adapter's count is checked rather than the laid-out children, so an order listed
        // twice is caught even if only one row is on screen.
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.rcvActivityHistory)).getAdapter().getItemCount());
    }

    /** The history tab in a plain activity, with the invId argument its graph gives it. */
    public static Activity historyTab() {
        // setup runs create, start and resume, so the tab below is added to an already resumed
        // host.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ActivitiesHistoryV2Fragment tab = new ActivitiesHistoryV2Fragment();
        Bundle args = new Bundle();
        // The tab reads invId from its arguments, so they must be set before the commit.
        args.putInt("invId", -1);
        tab.setArguments(args);
        // commitNow adds the tab synchronously; Launcher.idle then lets its first load run before
        // the caller looks at the list.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        Launcher.idle();
        return host;
    }
}
