/*
 * Shows the blood donation book inside a plain activity by hosting the main navigation graph and
 * starting it at the book. It checks the summary, the list and the detail intent a row starts, and
 * the info dialog opened by the question button. openTheBook sets the activity and book fields
 * that each test reads. Extra donations have to be stored before it runs, since the book loads its
 * data on creation.
 */
package vn.fenmelio.velsaren.view.blood_donation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Application;
import android.content.Intent;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;

import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import app.blood.donation.BloodInformationDialog;
import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;

/**
 * The blood donation book (BloodDonationFragment, which the user tab navigates to in MainActivity's graph): the
 * donations' count and total amount, the donations list and open one; the question button explains the book
 * (BloodInformationDialog) and its back closes it.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class BloodDonationScreensTest {
    /**
     * Set by openTheBook; null until a test calls it.
     */
    private AppCompatActivity activity;
    private Fragment book;

    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
    }

    private void openTheBook() {
        // MainActivity can't run behind the check: its graph is hosted here, opened where the user tab navigates.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NavHostFragment host = new NavHostFragment();
        // commitNow attaches the host synchronously, so its NavController exists on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, host).commitNow();
        NavController nav = host.getNavController();
        NavGraph graph = nav.getNavInflater().inflate(R.xml.nav_main);
        // The start destination is changed before setGraph, so the book opens first without
        // navigating from the graph's usual start.
        graph.setStartDestination(R.id.bloodDonationFragment);
        nav.setGraph(graph);
        // Runs pending fragment work so the book's view exists before it is read.
        Launcher.idle();
        // The current destination of the host is its primary navigation fragment, which here is
        // the book.
        book = host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void theBookCountsAndListsTheDonationsAndOpensOne() {
        // Two donations of the customer's own beside the stored one (350 ml).
        for (int i = 2; i <= 3; i++) {
            // JsonParser.parseString is lenient, so single quotes are accepted. Ids 2 and 3 get
            // amounts 100 × i + 50, that is 250 and 350, and places Quận 2 and Quận 3.
            StubServer.collection("bloodDonations").add(JsonParser.parseString("{'id': " + i + ", 'bloodDonation': {'id': " + i + ", 'customerId': 1,"
                + " 'amount': " + (100 * i + 50) + ", 'bloodDonationAddressIdName': 'Điểm hiến máu Quận " + i + "'}}"));
        }
        openTheBook();
        TextView summary = book.requireView().findViewById(R.id.tvAmount);
        until(() -> summary.getText().length() > 0);
        // Three donations totalling 950: the stored 350 plus the 250 and 350 added here.
        assertEquals("Blood donations: 3, total amount: 950", summary.getText().toString());
        // The rows can appear after the summary, so the row is waited for separately.
        until(() -> Launcher.row(book.requireView(), "Điểm hiến máu Quận 1") != null);
        Launcher.row(book.requireView(), "Điểm hiến máu Quận 1").performClick();

        Intent detail = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailBloodDonationActivity.class.getName(), detail.getComponent().getClassName());
        // The row passes the stored donation's id, 1, under detail.blood, the extra the detail
        // screen reads.
        assertEquals(1, detail.getIntExtra("detail.blood", -1));
    }

    @Test
    public void theQuestionButtonExplainsTheBook() {
        openTheBook();
        book.requireView().findViewById(R.id.btn_right).performClick();
        Launcher.idle();
        // The dialog is expected to be the book's only child fragment, so the first one is taken.
        BloodInformationDialog info = (BloodInformationDialog) book.getChildFragmentManager().getFragments().get(0);
        assertTrue(info.isAdded());

        info.requireView().findViewById(R.id.btn_back).performClick();
        Launcher.idle();
        // After back, the dialog is no longer attached to the book's fragment manager.
        assertFalse(info.isAdded());
    }
}
