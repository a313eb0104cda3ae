/*
 * Tests the promotion picker of the pay step. Each test builds a VoucherRequest for a 300000
 * TakingSample order, passes it as the "voucherRequest" extra, and reads the "voucherCode" extra
 * of the result. Before each test, a KSK10 entry is added to the "vouchers" collection, which is
 * what a typed code is checked against. The list tests expect the picker to show two offers from
 * "promoVouchers": the first usable and the second expired. Chosen codes flow back either from the
 * list's apply button plus confirm, or from the offer's own detail page.
 */
package vn.fenmelio.velsaren.view.promotion_payment_method;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.event.UserPreferences;
import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.promotion_payment_method.detail_promo.DetailPromotionPaymentActivity;
import vn.fenmelio.velsaren.view.promotion_payment_method.model.VoucherRequest;

/**
 * The promotions of a pay step (PromotionInPaymentMethodActivity, from PaymentMethodFragment): a typed voucher
 * code comes back to the pay step only when the backend accepts it; an offer of the list is chosen with its button
 * (an expired one can't be) and confirmed.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class PromotionInPaymentMethodTest {
    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
        // SAI123, typed in the code test, is absent from this collection, which is why that code
        // is rejected.
        StubServer.collection("vouchers").add(JsonParser.parseString("{\"voucherCode\": \"KSK10\", \"promoMixVoucherCode\": \"KSK10\"}"));
    }

    /**
     * Only the three fields in the JSON are set; all other fields keep Gson's defaults. The
     * product list is empty.
     */
    private static Activity open() {
        VoucherRequest order = new Gson().fromJson("{\"objectProduct\": [], \"totalPaymentAmount\": 300000,"
                + " \"businessTypeCode\": \"TakingSample\"}", VoucherRequest.class);
        return Launcher.start(new Intent(RuntimeEnvironment.getApplication(), PromotionInPaymentMethodActivity.class)
                .putExtra("voucherRequest", order));
    }

    @Test
    public void chooseAnOfferOfTheList() {
        Activity activity = open();
        RecyclerView list = activity.findViewById(R.id.rvPromotion);
        // Waits until both offers are loaded before touching the list.
        until(() -> list.getAdapter().getItemCount() == 2);
        // A RecyclerView creates no child views until it is measured and laid out. Without these
        // two calls getChildAt would return null. The 6000-pixel height lets both rows exist at
        // once.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        View usable = list.getChildAt(0), expired = list.getChildAt(1);
        // The expired offer's apply button is disabled, so it cannot be chosen.
        assertFalse(expired.findViewById(R.id.btnApply).isEnabled());
        usable.findViewById(R.id.btnApply).performClick();
        activity.findViewById(R.id.btnConfirm).performClick();
        // Confirm returns RESULT_OK with the code of the offer applied in the step above.
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        assertEquals("KSK10", Shadows.shadowOf(activity).getResultIntent().getStringExtra("voucherCode"));
    }

    @Test
    public void anOffersPageShowsItAndAppliesIt() {
        // The first offer's title and description are changed before the screen opens, so its
        // detail page can be recognised by this title. The description is HTML.
        StubServer.collection("promoVouchers").get(0).getAsJsonObject().addProperty("title", "Giảm 10% gói khám tổng quát");
        StubServer.collection("promoVouchers").get(0).getAsJsonObject().addProperty("description", "<p>Áp dụng đến 31/12</p>");
        Activity activity = open();
        RecyclerView list = activity.findViewById(R.id.rvPromotion);
        until(() -> list.getAdapter().getItemCount() == 2);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        // Tapping the row itself, rather than its apply button, opens the offer's page for a
        // result.
        list.getChildAt(0).performClick();

        ShadowActivity.IntentForResult opened = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        Activity page = Launcher.start(opened.intent);
        assertEquals(DetailPromotionPaymentActivity.class, page.getClass());
        until(() -> Launcher.visibleTexts(page).contains("Giảm 10% gói khám tổng quát"));
        assertTrue(Launcher.visibleTexts(page).contains("Giảm 10% gói khám tổng quát"));
        page.findViewById(R.id.btnApplyPromo).performClick();
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(page).getResultCode());

        // Robolectric does not route results between activities. The page's result intent is
        // therefore handed back to the picker by hand, and the picker is expected to finish and
        // pass KSK10 on.
        Shadows.shadowOf(activity).receiveResult(opened.intent, Activity.RESULT_OK, Shadows.shadowOf(page).getResultIntent());
        assertTrue(activity.isFinishing());
        assertEquals("KSK10", Shadows.shadowOf(activity).getResultIntent().getStringExtra("voucherCode"));
    }

    @Test
    public void seeTheOffersAndApplyAVoucherCode() {
        Activity activity = open();
        EditText code = activity.findViewById(R.id.edtVoucherCode);
        code.setText("SAI123");
        activity.findViewById(R.id.btnApplyCode).performClick();
        // A rejected code only shows a toast and keeps the picker open.
        until(() -> ShadowToast.getLatestToast() != null);
        assertFalse(activity.isFinishing());

        code.setText("KSK10");
        activity.findViewById(R.id.btnApplyCode).performClick();
        // An accepted code finishes the picker on its own, without the confirm button.
        until(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        assertEquals("KSK10", Shadows.shadowOf(activity).getResultIntent().getStringExtra("voucherCode"));
    }
}
