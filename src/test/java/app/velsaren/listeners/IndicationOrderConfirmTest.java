/*
 * Checks the order's confirm step and the detail screen it opens, using indications seeded in the
 * stub backend. The test adds two advanced indications to the record and lets
 * SingleAssignTest.toConfirmStep bring the order to its confirm step. It then reads the record's
 * grouped indications from the activity-scoped ServiceOrderViewModel before checking the confirm
 * fragment's labels. Clicking view detail is caught as a started intent, which the test then
 * launches itself so the detail screen's visible texts can be searched.
 */
package app.velsaren.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.chi_dinh_le.SingleAssignTest;
import vn.fenmelio.velsaren.view.chi_dinh_le.detail.DetailIndicationsActivity;
import vn.fenmelio.velsaren.view.chi_dinh_le.model.MctypeByMedicalRecordIdResponse;

/**
 * The confirm step of ordering a record's indicated tests (SingleAssignConfirmFragment, in SingleAssignActivity)
 * shows whom the order is for, and its "view detail" opens the indicated groups (DetailIndicationsActivity), single
 * and advanced ones, each under its own name.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class IndicationOrderConfirmTest {
    @Before
    public void signedIn() {
        // Every test here needs a signed-in user for the backend calls the screens make.
        Launcher.signIn("token-1");
    }

    @Test
    public void theConfirmStepShowsTheRecordsPatientAndItsIndications() {
        // Two advanced indications of the record's own, in a group of their own, beside its two single ones (Sinh hóa).
        String[] tests = {"IgE", "IgG"};
        // Adds ids 201 and 202 with codes IgE and IgG. Both share group code MD and group type
        // Advance, so they land in one advanced group.
        for (int i = 0; i < 2; i++) {
            StubServer.collection("mcIndications").add(JsonParser.parseString("{'medicalRecordId': 1, 'serviceId': 2, 'serviceCode': 'XN',"
                + " 'groupCode': 'MD', 'groupName': 'Miễn dịch', 'groupType': 'Advance', 'id': " + (201 + i) + ", 'code': '" + tests[i]
                + "', 'name': '" + tests[i] + "', 'isActive': true, 'isAdvanceService': true, 'price': 40000, 'priceDisplay': '40.000đ'}"));
        }
        // Returns the activity already on its confirm step, and every check below reads that one
        // activity.
        FragmentActivity activity = SingleAssignTest.toConfirmStep("190.000đ");
        // The record's indications as the screen got them: each part named as the server names its kind.
        MctypeByMedicalRecordIdResponse parts = (MctypeByMedicalRecordIdResponse) new ViewModelProvider(activity).get(ServiceOrderViewModel.class)
                .getMcTypeByRecordResult().getValue();
        assertEquals("Chỉ định lẻ", parts.getSingleMcTypes().getName());
        assertEquals("Sinh hóa", parts.getSingleMcTypes().getItems().get(0).getGroupName());
        assertEquals("Dịch vụ nâng cao", parts.getAdvanceMcTypes().getName());
        assertEquals("Miễn dịch", parts.getAdvanceMcTypes().getItems().get(0).getGroupName());
        // The confirm fragment sits in flContainer, and the cast fails the test if another step is
        // there.
        SingleAssignConfirmFragment confirm = (SingleAssignConfirmFragment) activity.getSupportFragmentManager().findFragmentById(R.id.flContainer);
        TextView name = confirm.requireView().findViewById(R.id.tvName);
        // The name is filled in after the view exists, so the label is polled until it is
        // non-empty before the exact text is compared.
        until(() -> name.getText().length() > 0);
        assertEquals("Nguyễn Văn An", name.getText().toString());
        assertEquals("12 Lê Lợi, Phường Bến Nghé, Quận 1, TP. Hồ Chí Minh",
                ((TextView) confirm.requireView().findViewById(R.id.tvAddress)).getText().toString());

        confirm.requireView().findViewById(R.id.tvViewDetail).performClick();
        // The click only asks for the activity to start. nextStarted returns that intent, and its
        // target class is checked before the test starts it.
        Intent next = Launcher.nextStarted(RuntimeEnvironment.getApplication(), activity);
        assertEquals(DetailIndicationsActivity.class.getName(), next.getComponent().getClassName());
        Activity detail = Launcher.start(next);
        assertEquals("Nguyễn Văn An", ((TextView) detail.findViewById(R.id.tvName)).getText().toString());
        // Each group shows its count in brackets: two single tests under Sinh hóa and the two
        // seeded ones under Miễn dịch. The visible texts serve as the failure message, so a
        // mismatch shows what was on screen.
        assertTrue(Launcher.visibleTexts(detail).toString(), Launcher.visibleTexts(detail).contains("Sinh hóa (2)"));
        assertTrue(Launcher.visibleTexts(detail).contains("Glucose"));
        assertTrue(Launcher.visibleTexts(detail).toString(), Launcher.visibleTexts(detail).contains("Miễn dịch (2)"));
        assertTrue(Launcher.visibleTexts(detail).contains("IgG"));
    }
}
