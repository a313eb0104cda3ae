package vn.fenmelio.velsaren.view.market_place.order_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import app.event.UserPreferences;
import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.ai.R;

/**
 * Choosing who uses a bought service (PatientSelectionActivity with PatientSelectionFragment, as the
 * order's sheet opens it through PatientSelectionContract): the family is listed, and the service
 * passes to the relative picked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PatientSelectionTest {
    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
    }

    @Test
    public void theServicePassesToTheRelativePicked() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PatientSelectionActivity.class).putExtra("invId", 5);
        Activity picker = Launcher.start(intent);
        until(() -> Launcher.visibleTexts(picker).contains("Nguyễn Minh Châu"));
        assertTrue(Launcher.visibleTexts(picker).toString(), Launcher.visibleTexts(picker).contains("Trần Thị Bình"));

        RecyclerView rows = picker.findViewById(R.id.rvUser);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView name = rows.getChildAt(i).findViewById(R.id.tvName);
            if (name.getText().toString().equals("Nguyễn Minh Châu")) rows.getChildAt(i).performClick();
        }
        picker.findViewById(R.id.btn_confirm).performClick();
        until(picker::isFinishing);

        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(picker).getResultCode());
        assertEquals(12, StubServer.collection("mkOrders").get(0).getAsJsonObject().get("customerId").getAsInt());
    }
}
