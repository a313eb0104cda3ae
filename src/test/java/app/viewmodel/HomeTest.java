package app.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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

import app.adapter2.HomeMenuItem;
import app.event.UserPreferences;
import app.home.HomeScreenData;
import app.result.SuccessResult;
import vn.fenmelio.velsaren.Launcher;

/** The home tab as HomeFragment loads it: the main function tiles, the search hints and the sections. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomeTest {
    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
    }

    @Test
    public void theHomeTabShowsTheMainFunctions() {
        HealthRecordViewModel vm = new HealthRecordViewModel(RuntimeEnvironment.getApplication());
        vm.getHomeState().observeForever(state -> { });
        vm.loadHomeData();
        until(() -> vm.countLive.getValue() instanceof SuccessResult);
        assertTrue(String.valueOf(vm.countLive.getValue()), vm.countLive.getValue() instanceof SuccessResult);

        HomeScreenData home = (HomeScreenData) ((SuccessResult) vm.countLive.getValue()).value;
        List<String> tiles = new ArrayList<>();
        for (HomeMenuItem item : home.getMainMenu()) tiles.add(item.getName());
        assertEquals(List.of("Đặt lịch khám", "Tiêm chủng", "Nhà thuốc", "Hồ sơ sức khỏe", "Gọi bác sĩ ngay", "Lấy mẫu tại nhà", "Chăm sóc tại nhà"), tiles);
        assertEquals(2, home.getMenu().getRecommends().size());
    }
}
