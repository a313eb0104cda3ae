/*
 * Calls InfoMedicalRecordViewModel against the stub server. It checks how one result group is
 * flattened into display rows, and that a failed group load keeps the rows already built. A record
 * the server lacks must end loading with an error and no record. Each test gets a fresh view model
 * after signing in.
 */
package app.medicalrecord2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.event.UserPreferences;
import app.result.ErrorResult;
import app.result.SuccessResult;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.view.medical_record_v3.model.ItemDisplayMcType;

/** The rules the medical record screens rest on: the index rows of a result group, and failed loads. */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class MedicalRecordRulesTest {
    private InfoMedicalRecordViewModel vm;

    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
        vm = new InfoMedicalRecordViewModel(RuntimeEnvironment.getApplication());
    }

    /** Per group: a title row, a spacer row, then one row per index in alternating colours; a failed load keeps the rows. */
    @Test
    public void aGroupBecomesTitleSpacerAndIndexRowsThatAFailedLoadKeeps() {
        // Loads group 2 of record 1; the rows are built from that response into
        // getDisplayItemsList.
        vm.loadFullDetailMcType(1, 2);
        until(() -> vm.getFullDetailMcTypeView().getValue() != null);
        assertTrue(String.valueOf(vm.getFullDetailMcTypeView().getValue()), vm.getFullDetailMcTypeView().getValue() instanceof SuccessResult);

        List<String> rows = new ArrayList<>();
        for (ItemDisplayMcType row : vm.getDisplayItemsList()) {
            // Title rows (type 1) are keyed by subHeader; the other rows by field name and
            // background colour, so the spacer shows as null/white.
            rows.add(row.getViewType() + ":" + (row.getViewType() == 1 ? row.getSubHeader() : row.getFieldName() + "/" + row.getColorBackGround()));
        }
        // Traced: "Sinh hóa" is the title, then a spacer, then Glucose on white and Cholesterol on
        // black, so the colours alternate starting from white.
        assertEquals(List.of("1:Sinh hóa", "0:null/white", "2:Glucose/white", "2:Cholesterol/black"), rows);
        // Row 3 is Cholesterol; the stub flags it abnormal.
        assertEquals(Boolean.TRUE, vm.getDisplayItemsList().get(3).isAbnormal());

        // Group 9 is unknown, so this load posts an ErrorResult.
        vm.loadFullDetailMcType(1, 9);
        until(() -> vm.getFullDetailMcTypeView().getValue() instanceof ErrorResult);
        assertTrue(vm.getFullDetailMcTypeView().getValue() instanceof ErrorResult);
        // The four rows from the earlier load stay in place after the failure.
        assertEquals(4, vm.getDisplayItemsList().size());
    }

    @Test
    public void aRecordTheServerDoesNotKnowEndsLoadingWithAnError() {
        // Record 99 is unknown to the stub server, so loadFullRecord takes the error path.
        vm.loadFullRecord(1, 99, 3);
        until(() -> vm.getError().getValue() != null);
        assertTrue(vm.getError().getValue() != null);
        assertEquals(Boolean.FALSE, vm.getLoading().getValue());
        assertNull(vm.getFullRecordView().getValue());
    }
}
