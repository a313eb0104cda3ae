package app.velsaren.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.chi_dinh_le.SingleAssignTest;
import vn.fenmelio.velsaren.view.chi_dinh_le.detail.DetailIndicationsActivity;

/**
 * The confirm step of ordering a record's indicated tests (SingleAssignConfirmFragment, in SingleAssignActivity)
 * shows whom the order is for, and its "view detail" opens the indicated groups (DetailIndicationsActivity).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IndicationOrderConfirmTest {
    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
    }

    @Test
    public void theConfirmStepShowsTheRecordsPatientAndItsIndications() {
        FragmentActivity activity = SingleAssignTest.toConfirmStep();
        SingleAssignConfirmFragment confirm = (SingleAssignConfirmFragment) activity.getSupportFragmentManager().findFragmentById(R.id.flContainer);
        TextView name = confirm.requireView().findViewById(R.id.tvName);
        until(() -> name.getText().length() > 0);
        assertEquals("Nguyễn Văn An", name.getText().toString());
        assertEquals("12 Lê Lợi, Phường Bến Nghé, Quận 1, TP. Hồ Chí Minh",
                ((TextView) confirm.requireView().findViewById(R.id.tvAddress)).getText().toString());

        confirm.requireView().findViewById(R.id.tvViewDetail).performClick();
        Intent next = Launcher.nextStarted(RuntimeEnvironment.getApplication(), activity);
        assertEquals(DetailIndicationsActivity.class.getName(), next.getComponent().getClassName());
        Activity detail = Launcher.start(next);
        assertEquals("Nguyễn Văn An", ((TextView) detail.findViewById(R.id.tvName)).getText().toString());
        assertTrue(Launcher.visibleTexts(detail).toString(), Launcher.visibleTexts(detail).contains("Sinh hóa (2)"));
        assertTrue(Launcher.visibleTexts(detail).contains("Glucose"));
    }
}
