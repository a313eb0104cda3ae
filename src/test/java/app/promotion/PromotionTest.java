package app.promotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.event.UserPreferences;
import app.result.SuccessResult;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.view.promotion.model.PromotionResponse;

/** The promotions screen (MainPromotionActivity from the home tab): the current offers, and a search. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PromotionTest {
    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
    }

    private static PromotionResponse promotions(MainPromotionViewModel vm, String search) {
        vm.getNewPromotionList(false, search, 0, 100);
        until(() -> vm.getNewPromotions().getValue() instanceof SuccessResult);
        assertTrue(String.valueOf(vm.getNewPromotions().getValue()), vm.getNewPromotions().getValue() instanceof SuccessResult);
        return (PromotionResponse) ((SuccessResult) vm.getNewPromotions().getValue()).value;
    }

    @Test
    public void seeTheCurrentOffersAndSearchThem() {
        MainPromotionViewModel vm = new MainPromotionViewModel(RuntimeEnvironment.getApplication());
        PromotionResponse all = promotions(vm, "");
        assertEquals(1, all.getItems().size());
        assertEquals("Giảm 10% khám tổng quát", all.getItems().get(0).getTitle());
        assertEquals(0, promotions(new MainPromotionViewModel(RuntimeEnvironment.getApplication()), "tiêm").getItems().size());
    }
}
