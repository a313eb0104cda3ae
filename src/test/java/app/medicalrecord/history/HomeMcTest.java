package app.medicalrecord.history;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.pickindex.IndexViewItem;
import app.result.SuccessResult;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.Settle;
import vn.fenmelio.velsaren.model.response.HomeMCResponse;

/** The medical indices panel (HomeMcFragment): the customer's latest values, then the indices the customer follows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomeMcTest {
    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
    }

    @Test
    public void thePanelShowsTheLatestValuesAndTheFollowedIndices() {
        HomeMcViewModel vm = new HomeMcViewModel(RuntimeEnvironment.getApplication());
        vm.fetchExamHistory(1L, 0, 999, "");
        Settle.until(() -> vm.getLoadedMcGroupsData().getValue() != null);
        HomeMCResponse response = (HomeMCResponse) ((SuccessResult) vm.getLoadedMcGroupsData().getValue()).value;
        assertEquals("5.2", response.getItems().get(0).getValue());

        vm.loadGroups();
        Settle.until(() -> vm.getMcGroupItemsData().getValue() != null || vm.getLoadError().getValue() != null);
        List<String> followed = new ArrayList<>();
        for (IndexViewItem item : vm.getMcGroupItemsData().getValue()) {
            followed.add(item.getName());
        }
        assertEquals(List.of("Sinh hóa", "Glucose"), followed);
        assertEquals(3, vm.getMcGroupsData().getValue().size());
    }
}
