/*
 * Shows a PaymentMethodFragment for the service's price. When the pay button is tapped with a
 * method chosen, it asks ServicePaymentViewModel to create the order. The view model's order
 * result either closes the screen with the ids or shows the error message in a toast.
 * paymentFragment must be attached before either button or handleActivityResult runs, since all of
 * them read it.
 */
package vn.fenmelio.velsaren.view.market_place.payment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.attrs.ToastUtils;
import app.marketplace2.PaymentActionClickListener;
import app.marketplace2.ServicePaymentViewModel;
import app.payment5.PaymentMethodFragment;
import app.result.ErrorResult;
import app.result.SuccessResult;
import app.ui.click.BaseActivity;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.marketplace.MkOrderDetail;
import vn.fenmelio.velsaren.payment.model.PaymentMethod;
import vn.fenmelio.velsaren.view.market_place.model.MarketPlaceRequestOrders;
import vn.fenmelio.velsaren.view.market_place.model.MarketPlaceResponseOrders;

/**
 * Pays the marketplace service in "detail_product" (MkOrderDetail, from OrderPaymentContract and
 * PaymentResultContract). On success the result carries the first invoice id as "inv" and the
 * order request id as "orderId".
 */
public final class MarketPlacePaymentActivity extends BaseActivity {
    private ServicePaymentViewModel viewModel;
    private PaymentMethodFragment paymentFragment;
    private MkOrderDetail detail;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_marketplace_payment);
        viewModel = new ViewModelProvider(this).get(ServicePaymentViewModel.class);
        detail = getIntent().getParcelableExtra("detail_product");
        // Without the order detail nothing can be priced or ordered, so the screen closes before
        // any view or listener is set up.
        if (detail == null) {
            finish();
            return;
        }
        viewModel.getProductDetail(detail);
        if (savedInstanceState == null) {
            // The fragment gets "MKOrder", the price as text and the product id. commitNow
            // attaches it at once, so the buttons find it ready.
            paymentFragment = PaymentMethodFragment.newInstance("MKOrder", String.valueOf(detail.getMkProductPriceByMKPropertyCode()), detail.getMkProductId(), "");
            getSupportFragmentManager().beginTransaction().replace(R.id.paymentContainer, paymentFragment).commitNow();
        } else {
            // After recreation the restored fragment is looked up by its container, so
            // paymentFragment points at the live instance rather than a new one.
            paymentFragment = (PaymentMethodFragment) getSupportFragmentManager().findFragmentById(R.id.paymentContainer);
        }

        findViewById(R.id.btnBack).setOnClickListener(new PaymentActionClickListener(this, 0));
        findViewById(R.id.btnConfirm).setOnClickListener(new PaymentActionClickListener(this, 1));
        viewModel.getOrderResult().observe(this, state -> {
            // A success whose value is not MarketPlaceResponseOrders is ignored, and so is any
            // state other than success or error.
            if (state instanceof SuccessResult && ((SuccessResult) state).value instanceof MarketPlaceResponseOrders) {
                MarketPlaceResponseOrders orders = (MarketPlaceResponseOrders) ((SuccessResult) state).value;
                // An empty invoice id list gives "inv" -1.
                Intent data = new Intent()
                        .putExtra("inv", orders.getMkServiceInvIds().isEmpty() ? -1 : orders.getMkServiceInvIds().get(0))
                        .putExtra("orderId", orders.getOrderRequestId());
                setResult(RESULT_OK, data);
                finish();
            } else if (state instanceof ErrorResult) {
                ToastUtils.showToast(this, ((ErrorResult) state).message);
            }
        });
    }

    /** Back button (PaymentActionClickListener 0). */
    public static void onPrimaryActionClick(MarketPlacePaymentActivity activity, View view) {
        activity.finish();
    }

    /** Pay button (PaymentActionClickListener 1): orders the service with the chosen method. */
    public static void onSecondaryActionClick(MarketPlacePaymentActivity activity, View view) {
        PaymentMethod method = activity.paymentFragment.getSelectedPaymentMethod();
        if (method == null) {
            activity.paymentFragment.showSelectPaymentMethodError();
            return;
        }
        MkOrderDetail detail = activity.detail;
        // A method without a code is sent with an empty code.
        String code = method.getCode() != null ? method.getCode() : "";
        // A quantity of 0 or below is sent as 1: qty 0 gives 1 and qty 3 stays 3.
        activity.viewModel.createOrder(new MarketPlaceRequestOrders(detail.getMkProductId(), detail.getMkPropertyCode(),
                detail.getMkProductPriceByMKPropertyCode(), detail.getQty() > 0 ? detail.getQty() : 1, "", code, -1, true, -1, -1));
    }

    /** A deposit made from the payment page (app.appointment.ActionDispatcher 11): the wallet is read again. */
    public static void handleActivityResult(MarketPlacePaymentActivity activity, Boolean deposited) {
        // A null or false result leaves the wallet as shown.
        if (Boolean.TRUE.equals(deposited)) {
            activity.paymentFragment.loadWallet();
        }
    }
}
