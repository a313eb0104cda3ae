/*
 * Tests the option picker (SelectionProfileActivity). The caller's options and title go in as
 * extras. Tapping a row ticks it, and confirming finishes the activity with RESULT_OK and the full
 * list under the same EXTRA_OPTIONS key, each option's value now "true" or "false". The rows bind
 * asynchronously, so the test waits for both before tapping.
 */
package vn.fenmelio.velsaren.view.profile_v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.healthprofile.Value;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;

/**
 * Ticking the diseases of the health profile (SelectionProfileActivity, opened from
 * HistoryAllergiesFragment): the option tapped is ticked, and confirming hands the whole list back.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class SelectHealthOptionsTest {
    @Test
    public void tickADiseaseAndConfirm() {
        Application app = RuntimeEnvironment.getApplication();
        // Both options start unticked. The value is the string "false", not a boolean.
        ArrayList<Value> options = new ArrayList<>();
        options.add(new Gson().fromJson("{\"pmcTypeOptionId\": 1, \"title\": \"Hen suyễn\", \"value\": \"false\"}", Value.class));
        options.add(new Gson().fromJson("{\"pmcTypeOptionId\": 2, \"title\": \"Tiểu đường\", \"value\": \"false\"}", Value.class));
        // The options and the title go in under the activity's own extra keys. The title shows at
        // once, with no wait.
        Activity screen = Launcher.start(new Intent(app, SelectionProfileActivity.class)
                .putParcelableArrayListExtra(SelectionProfileActivity.EXTRA_OPTIONS, options)
                .putExtra(SelectionProfileActivity.EXTRA_TITLE, "Bệnh đang mắc"));
        assertEquals("Bệnh đang mắc", ((TextView) screen.findViewById(R.id.tvSelectionTitle)).getText().toString());
        RecyclerView list = screen.findViewById(R.id.rvSelectionOptions);
        // Both rows must be bound before row 1 can be clicked.
        until(() -> list.getChildCount() == 2);

        // Row 1 is "Tiểu đường", option 2.
        list.getChildAt(1).performClick();
        screen.findViewById(R.id.btnSelectionConfirm).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The result returns every option, not only the ticked ones, in the order given.
        List<Value> chosen = shadowOf(screen).getResultIntent().getParcelableArrayListExtra(SelectionProfileActivity.EXTRA_OPTIONS);
        assertEquals("false", chosen.get(0).getValue());
        // Only the tapped option turns "true". Option 1 keeps "false".
        assertEquals("true", chosen.get(1).getValue());
    }
}
