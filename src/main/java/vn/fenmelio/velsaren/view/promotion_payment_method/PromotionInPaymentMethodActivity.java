/*
 * Lets the user pick a promotion for an order, or type a code, and returns the choice as a voucher
 * code. onCreate reads the current code and the VoucherRequest, and registers one
 * PromotionCallbacks object both for the detail launcher and for pull-to-refresh. It wires back,
 * apply-code and confirm through PromotionActionListener ids 0 to 2, then observes two view model
 * streams. The promotion list is marked against voucherCode on every load; the typed-code check
 * closes the screen on success. The static handlers take the activity explicitly and use its
 * public fields. A code is returned in three ways: confirm with a selection, a valid typed code,
 * or a detail page's apply.
 */
package vn.fenmelio.velsaren.view.promotion_payment_method;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import app.promotion.payment.DetailPromotionContract;
import app.promotion.payment.DetailPromotionPaymentInput;
import app.promotion.payment.DetailPromotionPaymentOutput;
import app.promotion3.PromoMixVoucherAdapter;
import app.promotion3.PromoScreen;
import app.promotion3.PromotionActionListener;
import app.promotion3.PromotionCallbacks;
import app.result.ErrorResult;
import app.result.PaymentState;
import app.result.SuccessResult;
import kotlin.Unit;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.promotion_payment_method.model.ApplyPromoRequest;
import vn.fenmelio.velsaren.view.promotion_payment_method.model.ApplyPromoResponse;
import vn.fenmelio.velsaren.view.promotion_payment_method.model.PromoMixVoucherByCustomerOwner;
import vn.fenmelio.velsaren.view.promotion_payment_method.model.VoucherRequest;

/**
 * Promotions of the payment screen (PromotionResultContract): the promotions that fit the order
 * ("voucherRequest" extra), with the one of "voucherCode" selected, and an input for a typed code.
 * A confirmed choice returns RESULT_OK with its code under "voucherCode"; leaving with nothing
 * selected returns RESULT_CANCELED, which drops the applied promotion.
 */
public final class PromotionInPaymentMethodActivity extends AppCompatActivity {
    /**
     * Sent along with 1 in loadPromotions; nothing in this class requests any other page.
     */
    private static final int PAGE_SIZE = 50;

    public PromotionInPaymentMethodViewModel viewModel;
    public PromoMixVoucherAdapter adapter;
    public VoucherRequest voucherRequest;
    /**
     * The code chosen before this screen opened; every list load marks the item with this code as
     * selected. Choosing another item here does not change it.
     */
    public String voucherCode;
    /**
     * The current choice, or null; confirm returns its code, and leaves with RESULT_CANCELED when
     * it is null.
     */
    public PromoMixVoucherByCustomerOwner selected;
    public EditText edtVoucherCode;
    public SwipeRefreshLayout swipeRefresh;
    public ActivityResultLauncher<Object> detailLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotion_in_payment_method);
        voucherCode = getIntent().getStringExtra("voucherCode");
        voucherRequest = getIntent().getParcelableExtra("voucherRequest");
        viewModel = new ViewModelProvider(this).get(PromotionInPaymentMethodViewModel.class);
        PromotionCallbacks callbacks = new PromotionCallbacks(this);
        // Registered in onCreate, before the activity starts, as registerForActivityResult
        // requires.
        detailLauncher = registerForActivityResult(new DetailPromotionContract(), callbacks);

        edtVoucherCode = findViewById(R.id.edtVoucherCode);
        findViewById(R.id.btnBack).setOnClickListener(new PromotionActionListener(this, 0));
        findViewById(R.id.btnApplyCode).setOnClickListener(new PromotionActionListener(this, 1));
        findViewById(R.id.btnConfirm).setOnClickListener(new PromotionActionListener(this, 2));
        swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setOnRefreshListener(callbacks);

        adapter = new PromoMixVoucherAdapter((screen, item) -> {
            onPromoClick((PromoScreen) screen, (PromoMixVoucherByCustomerOwner) item);
            return Unit.INSTANCE;
        });
        RecyclerView list = findViewById(R.id.rvPromotion);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);

        viewModel.getListPromoLive().observe(this, this::showPromotions);
        viewModel.getVoucherCheckLive().observe(this, this::onVoucherChecked);
        loadPromotions();
    }

    public final void loadPromotions() {
        // showPromotions turns the spinner off on every emission, including a failed one.
        swipeRefresh.setRefreshing(true);
        // A null VoucherRequest sends null verify data instead of failing.
        viewModel.getListPromoPayment(new ApplyPromoRequest(null,
                voucherRequest != null ? voucherRequest.getVerifyData() : null, 1, PAGE_SIZE));
    }

    private void showPromotions(PaymentState state) {
        swipeRefresh.setRefreshing(false);
        // On failure the old list stays and selected keeps its previous value.
        if (!(state instanceof SuccessResult) || !(((SuccessResult) state).data instanceof ApplyPromoResponse)) {
            return;
        }
        // Copied into a new ArrayList so the adapter receives a list separate from the response
        // object's.
        List<PromoMixVoucherByCustomerOwner> items = new ArrayList<>(((ApplyPromoResponse) ((SuccessResult) state).data).getItems());
        selected = null;
        for (PromoMixVoucherByCustomerOwner item : items) {
            // Example: with voucherCode "A", only items whose code equals "A" are marked; a null
            // voucherCode leaves every item unmarked and selected null. With several matches,
            // selected ends on the last one.
            item.setSelected(voucherCode != null && voucherCode.equals(item.getVoucherCode()));
            if (item.isSelected()) {
                selected = item;
            }
        }
        adapter.submitList(items);
    }

    private void onVoucherChecked(PaymentState state) {
        if (state instanceof SuccessResult) {
            // The returned code is read from the field again at answer time and trimmed, so an
            // edit made while the check runs changes what is returned.
            finishWithCode(edtVoucherCode.getText().toString().trim());
        } else if (state instanceof ErrorResult) {
            Toast.makeText(this, ((ErrorResult) state).message, Toast.LENGTH_SHORT).show();
        } else if (state != null) {
            // Any other non-null state gets the generic invalid-code message; a null state is
            // ignored.
            Toast.makeText(this, R.string.voucher_invalid, Toast.LENGTH_SHORT).show();
        }
    }

    /** Detail opens the promotion's page; apply toggles it as the only selected one. */
    private void onPromoClick(PromoScreen screen, PromoMixVoucherByCustomerOwner item) {
        if (screen == PromoScreen.DetailPromo) {
            detailLauncher.launch(new DetailPromotionPaymentInput(item,
                    voucherRequest != null ? voucherRequest.getVerifyData() : null));
        } else {
            // Reads only the tapped item's flag as the adapter has left it: a selected item
            // becomes the choice, and a deselected one clears the choice.
            selected = item.isSelected() ? item : null;
        }
    }

    private void finishWithCode(String code) {
        setResult(RESULT_OK, new Intent().putExtra("voucherCode", code));
        finish();
    }

    /** Back: leaves without a promotion. */
    public static void handleFirstClick(PromotionInPaymentMethodActivity activity, View view) {
        // Also reached from confirm when nothing is selected.
        activity.setResult(RESULT_CANCELED);
        activity.finish();
    }

    /** Checks the typed code against the order; a valid code is returned. */
    public static void handleSecondClick(PromotionInPaymentMethodActivity activity, View view) {
        String code = activity.edtVoucherCode.getText().toString().trim();
        // An empty code or a missing order does nothing and shows no message.
        if (code.isEmpty() || activity.voucherRequest == null) {
            return;
        }
        activity.viewModel.checkValidVoucher(code, activity.voucherRequest);
    }

    /** Confirms the selected promotion (none selected: leaves without one). */
    public static void handleThirdClick(PromotionInPaymentMethodActivity activity, View view) {
        if (activity.selected == null) {
            // Same result as back: RESULT_CANCELED with no code.
            handleFirstClick(activity, view);
            return;
        }
        activity.finishWithCode(activity.selected.getVoucherCode());
    }

    /** Pull to refresh. */
    public static void handleAction(PromotionInPaymentMethodActivity activity) {
        activity.loadPromotions();
    }

    /** The detail page applied its promotion: it is returned as the choice. */
    public static void onDetailPromotionResult(PromotionInPaymentMethodActivity activity, DetailPromotionPaymentOutput output) {
        // A null output, or one without voucher data, keeps this screen open.
        if (output != null && output.getVoucherData() != null) {
            activity.finishWithCode(output.getVoucherData().getVoucherCode());
        }
    }
}
