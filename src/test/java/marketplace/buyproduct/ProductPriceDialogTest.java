/*
 * Builds ProductPriceDialog by hand. The property and the product detail are parsed from minimal
 * JSON with Gson and passed to setSelection with the place name, and a listener that records "pay"
 * is set before show. The warning text and the confirm button are read from the dialog's view
 * after the main looper has run the show transaction.
 */
package marketplace.buyproduct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.marketplace.MarketplaceDetail;
import vn.fenmelio.velsaren.model.marketplace.PropertiesDisplayMarketPlace;

/**
 * The "this way of buying is not served at your place" notice (ProductPriceDialog), as BuyProductBottomSheet's
 * showLocationDialog shows it for a KTN/KPK option at an unsupported place: it names the place, and confirming goes
 * on to the payment (the listener) and closes it.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class ProductPriceDialogTest {

    @Test
    public void theNoticeNamesThePlaceAndConfirmGoesOnToPayment() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Gson gson = new Gson();
        ProductPriceDialog dialog = new ProductPriceDialog();
        // Only mkPropertyCode and mkUnitId are set; every other field of the two parsed objects
        // keeps its default.
        dialog.setSelection(gson.fromJson("{\"mkPropertyCode\":\"KTN\"}", PropertiesDisplayMarketPlace.class),
                gson.fromJson("{\"mkUnitId\":3}", MarketplaceDetail.class), "Hà Nội");
        List<String> calls = new ArrayList<>();
        dialog.setListener(() -> calls.add("pay"));
        dialog.show(host.getSupportFragmentManager(), "NoLocationSupportDialog");
        ShadowLooper.idleMainLooper();

        String warning = ((TextView) dialog.requireView().findViewById(R.id.txt_warning)).getText().toString();
        // The text is the fixed string resource followed by a space and the place name, so each
        // end is checked instead of the whole text.
        assertTrue(warning, warning.endsWith(" Hà Nội"));
        assertTrue(warning, warning.startsWith(host.getString(R.string.tv_hinh_thuc_cua_san_pham_ban_chon_mua_hien_tai_khong_ho_tro)));
        dialog.requireView().findViewById(R.id.btn_confirm).performClick();
        // Idling runs the dismissal. By then the listener has been called exactly once and the
        // dialog is no longer added.
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("pay"), calls);
        assertFalse(dialog.isAdded());
    }
}
