package vn.fenmelio.velsaren.view.market_place.order_history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.event.UserPreferences;
import app.marketplace.MarketplaceServiceBottomSheet;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.ai.R;

/** The marketplace order history (OrderHistoryActivity with AllProductDetailFragment): the services bought, and one's detail sheet. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OrderHistoryTest {
    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
    }

    @Test
    public void theHistoryListsTheServicesBoughtAndATapShowsOne() {
        // As OrderHistoryActivity.open(context) starts it (notifications, chat order status).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderHistoryActivity.class);
        intent.putExtra("pageIndex", 0);
        intent.putExtra("pageSize", 10);
        Activity activity = Launcher.start(intent);
        until(() -> Launcher.visibleTexts(activity).contains("Gói khám tim mạch"));

        List<String> texts = Launcher.visibleTexts(activity);
        assertTrue(texts.toString(), texts.contains("Gói khám tim mạch"));
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.tv_da_hoan_tat)));

        // A tap on the order opens its detail sheet (MarketplaceServiceBottomSheet).
        RecyclerView rows = activity.findViewById(R.id.rcvOrderHistory);
        rows.getChildAt(0).findViewById(R.id.itemLayout).performClick();
        until(() -> sheetText(activity, R.id.tvDoctorName).equals("BS. Lê Thu Hà"));
        assertEquals("Gói khám tim mạch", sheetText(activity, R.id.tvServiceName));
        assertEquals("Khám tại phòng khám", sheetText(activity, R.id.tvServiceMethod));
        assertEquals("BS. Lê Thu Hà", sheetText(activity, R.id.tvDoctorName));
    }

    private static String sheetText(Activity activity, int id) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f instanceof MarketplaceServiceBottomSheet && f.getView() != null) {
                return String.valueOf(((TextView) f.requireView().findViewById(id)).getText());
            }
        }
        return "";
    }
}
