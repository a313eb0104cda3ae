/*
 * Shows one promotion passed in as a parcelable and then fills in its detail from the server.
 * onCreate first shows the title, dates and unqualified message carried by the parcel. It then
 * observes PromotionInPaymentMethodViewModel's detail stream and requests the detail with the
 * verify data and the promo's id. showDetail overwrites the title and dates and loads the
 * description as HTML into a WebView. Back and apply are wired through
 * DetailPromotionClickListener ids 0 and 1, and apply returns the whole parcel as the result.
 */
package vn.fenmelio.velsaren.view.promotion_payment_method.detail_promo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.promotion.payment.DetailPromotionClickListener;
import app.result.PaymentState;
import app.result.SuccessResult;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.promotion_payment_method.PromotionInPaymentMethodViewModel;
import vn.fenmelio.velsaren.view.promotion_payment_method.model.DetailPromoPaymentResponse;
import vn.fenmelio.velsaren.view.promotion_payment_method.model.DetailPromoRequest;
import vn.fenmelio.velsaren.view.promotion_payment_method.model.PromoMixObj;
import vn.fenmelio.velsaren.view.promotion_payment_method.model.PromoMixVoucherByCustomerOwner;
import vn.fenmelio.velsaren.view.promotion_payment_method.model.VerifyData;

/**
 * One promotion of the payment screen's list (DetailPromotionContract): its title, dates and
 * description, loaded for the order ("verifyData"). Apply returns RESULT_OK with the promotion
 * ("promoMixId" extra) under "voucherCode".
 */
public final class DetailPromotionPaymentActivity extends AppCompatActivity {
    public PromoMixVoucherByCustomerOwner promo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_promotion_payment);
        promo = getIntent().getParcelableExtra("promoMixId");
        VerifyData verifyData = getIntent().getParcelableExtra("verifyData");
        // Wired before the null check, so both buttons are set even when the no-data notice shows.
        findViewById(R.id.btn_back).setOnClickListener(new DetailPromotionClickListener(this, 0));
        findViewById(R.id.btnApplyPromo).setOnClickListener(new DetailPromotionClickListener(this, 1));
        // With no promotion nothing is loaded, and the view model is never created.
        if (promo == null) {
            findViewById(R.id.tvNoData).setVisibility(View.VISIBLE);
            return;
        }
        ((TextView) findViewById(R.id.titlePromoName)).setText(promo.getPromoMixName());
        ((TextView) findViewById(R.id.dateUsePromo)).setText(promo.getTimeExpiredDisplay());
        // A null or empty message hides the notice; any text shows it.
        String unqualified = promo.getUnqualifiedMessage();
        TextView outOfDate = findViewById(R.id.txtOutOfDate);
        outOfDate.setText(unqualified);
        outOfDate.setVisibility(unqualified == null || unqualified.isEmpty() ? View.GONE : View.VISIBLE);
        PromotionInPaymentMethodViewModel viewModel = new ViewModelProvider(this).get(PromotionInPaymentMethodViewModel.class);
        viewModel.getDetailPromoLive().observe(this, this::showDetail);
        // verifyData is sent even when the extra was missing, in which case it is null.
        viewModel.getDetailPromoPayment(new DetailPromoRequest(verifyData, promo.getPromoMixId()));
    }

    private void showDetail(PaymentState state) {
        // A failed or unexpected state keeps the values already taken from the parcel.
        if (!(state instanceof SuccessResult) || !(((SuccessResult) state).data instanceof DetailPromoPaymentResponse)) {
            return;
        }
        PromoMixObj detail = ((DetailPromoPaymentResponse) ((SuccessResult) state).data).getPromoMix();
        // A response without a promoMix also keeps the parcel's values.
        if (detail == null) {
            return;
        }
        ((TextView) findViewById(R.id.titlePromoName)).setText(detail.getTitle());
        ((TextView) findViewById(R.id.dateUsePromo)).setText(detail.getTimeExpiredDisplay());
        ((WebView) findViewById(R.id.promoDescription)).loadDataWithBaseURL(null, detail.getDescription(), "text/html", "utf-8", null);
    }

    public static void backClick(DetailPromotionPaymentActivity activity, View view) {
        activity.finish();
    }

    public static void applyClick(DetailPromotionPaymentActivity activity, View view) {
        // The extra under "voucherCode" holds the PromoMixVoucherByCustomerOwner parcel, not a
        // string.
        activity.setResult(RESULT_OK, new Intent().putExtra("voucherCode", activity.promo));
        activity.finish();
    }

    public static void closeClick(DetailPromotionPaymentActivity activity, View view) {
        activity.finish();
    }
}
