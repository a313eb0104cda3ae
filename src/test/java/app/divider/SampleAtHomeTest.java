package app.divider;

import static org.junit.Assert.assertEquals;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.event.UserPreferences;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.model.SelectionItem;
import vn.fenmelio.velsaren.model.Service;

/**
 * Sample at home as ServiceListFragment / ServiceDetailFragment drive it: the province comes
 * preselected, its services list, a search narrows them, and the chosen one opens in detail.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SampleAtHomeTest {
    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
    }

    @SuppressWarnings("unchecked")
    private static List<String> names(LocationViewModel vm) {
        List<String> names = new ArrayList<>();
        for (Service s : (List<Service>) vm.getServices().getValue()) names.add(s.getName());
        return names;
    }

    @Test
    public void findATestToTakeAtHomeAndOpenIt() {
        LocationViewModel vm = new LocationViewModel(RuntimeEnvironment.getApplication());
        until(() -> vm.getSelectedProvince().getValue() != null);
        SelectionItem province = (SelectionItem) vm.getSelectedProvince().getValue();
        assertEquals("TP. Hồ Chí Minh", province.getName());
        assertEquals(2, vm.getProvinceItems().size());

        vm.setProvinceCode(province.getCode());
        until(() -> vm.getServices().getValue() != null);
        assertEquals(List.of("Khám sức khỏe tổng quát", "Xét nghiệm máu tại nhà"), names(vm));

        vm.setSearchText("máu");
        until(() -> names(vm).size() == 1);
        assertEquals(List.of("Xét nghiệm máu tại nhà"), names(vm));

        vm.loadServiceDetail(2);
        until(() -> vm.getClearedService().getValue() != null);
        assertEquals(450000, ((Service) vm.getClearedService().getValue()).getPrice());
        assertEquals(2, vm.getSelectedService().getId());
    }
}
