/*
 * Checks PromotionViewModel against the stub server's "notifications" collection, plus a few
 * screen rules for the activities history and for push delivery. Each test starts signed in with a
 * fresh view model. A view-model test calls one method and waits until either its success LiveData
 * or the error LiveData is set. It then checks both LiveData values and what the stub server
 * stored. Screen tests either host NotificationActivity, which is a Fragment, in a bare
 * FragmentActivity, or launch the history activity through Launcher.
 */
package app.listeners2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.event.UserPreferences;
import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.fcm.PushTest;
import vn.fenmelio.velsaren.model.AppointmentHistoryUpdateRating;
import vn.fenmelio.velsaren.view.history.ActivitiesHistoryTest;
import vn.fenmelio.velsaren.view.history.AllActivitiesHistoryActivity;
import vn.fenmelio.velsaren.view.notification.NotificationActivity;

/**
 * The rules the notification tab rests on (PromotionViewModel, as NotificationActivity calls it): a tab lists its
 * own category, read-all, delete, a rating for an unknown appointment, a failed load; and those of the activities
 * history: AllActivitiesHistoryActivity opened without extras, no activities on the history tab; a push without a title.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class NotifRulesTest {
    /**
     * Built fresh in setup, so LiveData values never carry over between tests.
     */
    private PromotionViewModel vm;

    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
        vm = new PromotionViewModel(RuntimeEnvironment.getApplication());
    }

    @Test
    public void theOffersTabListsOnlyOffers() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // NotificationActivity is added through a fragment transaction. commitNow runs it at once
        // so requireView works on the next line.
        NotificationActivity tab = new NotificationActivity();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        RecyclerView list = tab.requireView().findViewById(R.id.rvPromotion);
        // The all tab lists both seeded notifications; after the offers tab is tapped, only one
        // row is expected.
        until(() -> list.getChildCount() == 2);
        tab.requireView().findViewById(R.id.tabPromotion).performClick();
        until(() -> list.getChildCount() == 1);
        assertEquals(1, list.getChildCount());
        assertTrue(Launcher.visibleTexts(host).contains("Ưu đãi tháng 12"));
        // The active-tab underline moves from the all tab to the offers tab.
        assertEquals(View.VISIBLE, tab.requireView().findViewById(R.id.viewLineActivePromotion).getVisibility());
        assertEquals(View.GONE, tab.requireView().findViewById(R.id.viewLineActiveAll).getVisibility());
    }

    @Test
    public void readAllOnTheAllTabMarksEveryCategoryRead() {
        // Category 0 is the one the all tab passes, so every category is marked read.
        vm.readAll(0);
        // Waiting on either outcome lets a failure end the wait; the assertion message then prints
        // the error value.
        until(() -> Boolean.TRUE.equals(vm.getReadAllSuccess().getValue()) || vm.getError().getValue() != null);
        assertEquals(String.valueOf(vm.getError().getValue()), true, vm.getReadAllSuccess().getValue());
        for (JsonElement n : StubServer.collection("notifications")) {
            // Every stored notification is checked, whatever its category; the message shows the
            // offending entry.
            assertTrue(n.toString(), n.getAsJsonObject().get("isRead").getAsBoolean());
        }
    }

    @Test
    public void deleteRemovesThatNotificationOnly() {
        // Deletes the notification whose notificationCenterPersonId is 2; the other seeded one, id
        // 1, must remain.
        vm.deleteNotification(2);
        until(() -> Boolean.TRUE.equals(vm.getDeleteSuccess().getValue()) || vm.getError().getValue() != null);
        assertEquals(String.valueOf(vm.getError().getValue()), true, vm.getDeleteSuccess().getValue());
        JsonArray left = StubServer.collection("notifications");
        assertEquals(1, left.size());
        assertEquals(1, left.get(0).getAsJsonObject().get("notificationCenterPersonId").getAsInt());
    }

    @Test
    public void aFailedDeleteIsReportedAndNothingIsDeleted() {
        // 99 matches no notification, so the stub rejects the delete.
        vm.deleteNotification(99);
        until(() -> vm.getError().getValue() != null);
        assertTrue(vm.getError().getValue() != null);
        // A failed delete sets deleteSuccess to false rather than leaving it null.
        assertEquals(false, vm.getDeleteSuccess().getValue());
        assertEquals(2, StubServer.collection("notifications").size());
    }

    @Test
    public void aRatingForAnUnknownAppointmentIsARatingErrorNotASuccess() {
        // "NOPE" is an appointment the stub does not know. The failure goes to ratingError only,
        // so the general error stays null and loading ends false.
        vm.updateRating(new AppointmentHistoryUpdateRating("NOPE", 5, ""));
        until(() -> vm.getRatingError().getValue() != null || vm.getRatingSuccess().getValue() != null);
        assertTrue(vm.getRatingError().getValue() != null);
        assertNull(vm.getRatingSuccess().getValue());
        assertEquals(Boolean.FALSE, vm.getLoading().getValue());
        assertNull(vm.getError().getValue());
    }

    @Test
    public void aFailedLoadEndsTheLoadingWithTheError() {
        StubServer.stop();
        vm.getNotifications(0, 0);
        // Loading is already true straight after the call, before the failing request completes.
        assertEquals(Boolean.TRUE, vm.getLoading().getValue());
        until(() -> vm.getError().getValue() != null);
        assertTrue(vm.getError().getValue() != null);
        assertEquals(Boolean.FALSE, vm.getLoading().getValue());
        assertNull(vm.getResult().getValue());
    }

    @Test
    public void theHistoryOpensWithoutExtrasAsTheDoctorSearchStartsIt() {
        // Launched with no extras at all; the history must still load and list the seeded
        // activity.
        Activity screen = Launcher.start(new Intent(RuntimeEnvironment.getApplication(), AllActivitiesHistoryActivity.class));
        until(() -> Launcher.visibleTexts(screen).contains("Vitamin C 500mg"));
        assertTrue(Launcher.visibleTexts(screen).contains("Vitamin C 500mg"));
    }

    @Test
    public void noActivitiesShowsTheEmptyStateInsteadOfTheList() {
        // Removing the first seeded activity leaves the history tab nothing to list, as the
        // empty-state checks below expect.
        StubServer.collection("activities").remove(0);
        Activity screen = ActivitiesHistoryTest.historyTab();
        View empty = screen.findViewById(R.id.containerNoActivities);
        // The empty state is decided once loading ends, so the wait is on the loading bar, not on
        // the empty view.
        until(() -> screen.findViewById(R.id.loadingBar).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.rcvActivityHistory).getVisibility());
        assertEquals(screen.getString(R.string.txt_sub_no_transactions), ((TextView) screen.findViewById(R.id.subTextNoHistoryActivities)).getText().toString());
    }

    @Test
    public void aPushWithoutATitleIsHeadedVelsaRen() {
        // The payload has no "title" key, only a body, so the shown notification falls back to the
        // app name as its title.
        List<Notification> shown = PushTest.deliver(Map.of("click_action", "Home", "body", "Chào buổi sáng", "data", "{}"));
        assertEquals(1, shown.size());
        assertEquals("VelsaRen", shown.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }
}
