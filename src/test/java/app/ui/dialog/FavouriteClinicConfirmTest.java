/*
 * Shows the removal confirmation twice on a bare activity, once to cancel and once to confirm, and
 * collects whatever each dialog hands its listener in one shared list. Cancel must leave the list
 * empty, and OK must add exactly the action the dialog was created with.
 */
package app.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;

/**
 * The confirmation before a clinic leaves the favourites (UpdateRatingFavoriteDialog, case
 * "delete"): it names the clinic, OK hands "delete" to the listener, Cancel hands nothing.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class FavouriteClinicConfirmTest {
    @Test
    public void okConfirmsTheRemovalAndCancelDoesNot() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> actions = new ArrayList<>();

        UpdateRatingFavoriteDialog cancelled = UpdateRatingFavoriteDialog.create("Phòng khám VelsaRen Quận 1", "delete");
        // Both dialogs feed the same list, so the final equality also proves the cancelled dialog
        // added nothing afterwards.
        cancelled.setOnActionListener(actions::add);
        cancelled.show(activity.getSupportFragmentManager(), "cancelled");
        // show commits asynchronously, and idling the looper creates the view before requireView
        // is called.
        ShadowLooper.idleMainLooper();
        String title = ((TextView) cancelled.requireView().findViewById(R.id.tvTitle)).getText().toString();
        // The clinic name must appear inside the title wrapped in quotes with a space on each
        // side. The title itself is the failure message.
        assertTrue(title, title.contains("\" Phòng khám VelsaRen Quận 1 \""));
        cancelled.requireView().findViewById(R.id.btnCancel).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(actions.isEmpty());

        UpdateRatingFavoriteDialog confirmed = UpdateRatingFavoriteDialog.create("Phòng khám VelsaRen Quận 1", "delete");
        confirmed.setOnActionListener(actions::add);
        // A different tag keeps this dialog apart from the first one in the fragment manager.
        confirmed.show(activity.getSupportFragmentManager(), "confirmed");
        ShadowLooper.idleMainLooper();
        confirmed.requireView().findViewById(R.id.btnOK).performClick();
        assertEquals(List.of("delete"), actions);
    }
}
