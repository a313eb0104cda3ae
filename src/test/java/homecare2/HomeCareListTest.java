/*
 * Starts HomeCareActivity and taps a category row, found by its text among the window's views. It
 * then taps a service row in the product RecyclerView once the list for that category is bound.
 * The activity's next started intent is read through Robolectric's shadow to check the target
 * class and the HomeCareProduct passed under "data".
 */
package homecare2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.homecare.HomeCareProduct;
import vn.fenmelio.velsaren.view.homecare.home.HomeCareActivity;

/**
 * The home-care tile's list (HomeCareActivity hosts HomeCareListFragment): a category's services list,
 * and the one tapped opens in HomeCareServiceActivity.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class HomeCareListTest {
    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
    }

    @Test
    public void aTappedServiceOpensInDetail() {
        Application app = RuntimeEnvironment.getApplication();
        Activity list = Launcher.start(new Intent(app, HomeCareActivity.class));
        // Category rows come from the server, so the test waits for the category's text before
        // clicking it.
        until(() -> Launcher.row(list.getWindow().getDecorView(), "Điều dưỡng tại nhà") != null);
        Launcher.row(list.getWindow().getDecorView(), "Điều dưỡng tại nhà").performClick();
        // Each product list that arrives (the first category's, the tapped one's) comes with a new adapter: the row is
        // tapped once it shows.
        RecyclerView products = list.findViewById(R.id.rvProduct);
        until(() -> Launcher.row(products, "Vật lý trị liệu tại nhà") != null, 5000);
        Launcher.row(products, "Vật lý trị liệu tại nhà").performClick();

        // getNextStartedActivity returns null if the tap started nothing, and assertNotNull
        // reports that before the class name is read.
        Intent detail = Shadows.shadowOf(list).getNextStartedActivity();
        assertNotNull(detail);
        assertEquals("vn.fenmelio.velsaren.view.homecare.detail.HomeCareServiceActivity", detail.getComponent().getClassName());
        HomeCareProduct product = detail.getParcelableExtra("data");
        // The service named "Vật lý trị liệu tại nhà" is the one with id 2, so its product travels
        // whole in the intent.
        assertEquals(Integer.valueOf(2), product.getId());
    }
}
