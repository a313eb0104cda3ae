/*
 * Takes payment for either a new BriveVel order or a repeat of an earlier one. onCreate reads the
 * two extras, hosts a PaymentMethodFragment set up with the order type and amount, and observes
 * the view model's status. Confirm takes the method chosen in that fragment and asks the view
 * model to create the order or the repeat order. A success closes the screen with an invoice id,
 * and an error is shown as a toast. reOrder decides every branch, so when both extras are present
 * the repeat order wins.
 */
package vn.fenmelio.velsaren.view.brivevel.payment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.attrs.ToastUtils;
import app.brivevel.payment.BriveVelPaymentActivityClickListener;
import app.brivevel.payment.BriveVelPaymentArgs;
import app.brivevel.payment.PaymentOrderViewModel;
import app.payment5.PaymentMethodFragment;
import app.payment5.ShowPaymentOptionAction;
import app.result.ErrorResult;
import app.result.SuccessResult;
import app.ui.click.BaseActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.ReOrderBriveVelObj;
import vn.fenmelio.velsaren.payment.model.PaymentMethod;

/**
 * Pays a BriveVel question: "data" (BriveVelPaymentArgs, BriveVelPaymentContract) registers a new
 * order, "objectReOrderIntent" (ReOrderBriveVelObj, ReOrderBriveVelContract) pays an earlier one
 * again. On success the result carries the service invoice id as "invId".
 */
public final class BriveVelPaymentActivity extends BaseActivity {
    private PaymentOrderViewModel viewModel;
    private PaymentMethodFragment paymentFragment;
    private BriveVelPaymentArgs args;
    private ReOrderBriveVelObj reOrder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brivevel_payment);
        viewModel = new ViewModelProvider(this).get(PaymentOrderViewModel.class);
        args = getIntent().getParcelableExtra("data");
        reOrder = getIntent().getParcelableExtra("objectReOrderIntent");

        // The amount comes from the repeat order if there is one, else from the new order's
        // product base price, else 0. For example, with no reOrder and a base price of 150000, the
        // fragment gets "150000".
        int amount = reOrder != null ? reOrder.getAmount() : (args != null ? args.getProduct().getBasePrice() : 0);
        // A new order is always typed "MKOrderCallInstant"; a repeat order uses its own source
        // type.
        String type = reOrder != null ? reOrder.getObjectSourceType() : "MKOrderCallInstant";
        if (savedInstanceState == null) {
            // commitNow attaches the fragment at once, so the lifecycle scope below already
            // belongs to an added fragment.
            paymentFragment = PaymentMethodFragment.newInstance(type, String.valueOf(amount), 0, "");
            getSupportFragmentManager().beginTransaction().replace(R.id.paymentContainer, paymentFragment).commitNow();
        } else {
            // After recreation the fragment manager restores the fragment, so it is looked up
            // rather than created again.
            paymentFragment = (PaymentMethodFragment) getSupportFragmentManager().findFragmentById(R.id.paymentContainer);
        }
        // The page of an instant call loads its payment options here (its own onViewCreated loads none), once its view is up.
        LifecycleOwnerKt.getLifecycleScope(paymentFragment).launchWhenStarted(new ShowPaymentOptionAction(null, paymentFragment, args, null));

        findViewById(R.id.btnBack).setOnClickListener(new BriveVelPaymentActivityClickListener(this, 0));
        findViewById(R.id.btnConfirm).setOnClickListener(new BriveVelPaymentActivityClickListener(this, 1));
        // Only SuccessResult and ErrorResult act; any other state is ignored.
        viewModel.getStatus().observe(this, state -> {
            if (state instanceof SuccessResult) {
                Long invId = viewModel.getMkServiceInvId();
                // For a repeat order, the request id, when present, replaces the service invoice
                // id.
                if (reOrder != null && viewModel.getOrderRequestId() != null) {
                    invId = viewModel.getOrderRequestId();
                }
                // The Long is cut to an int. With no id, the result is -1 for a repeat order and 0
                // for a new one.
                setResult(RESULT_OK, new Intent().putExtra("invId", invId != null ? invId.intValue() : (reOrder != null ? -1 : 0)));
                finish();
            } else if (state instanceof ErrorResult) {
                ToastUtils.showToast(this, ((ErrorResult) state).message);
            }
        });
    }

    /** Back button (BriveVelPaymentActivityClickListener 0). */
    public static void onBackClick(BriveVelPaymentActivity activity, View view) {
        activity.finish();
    }

    /** Confirm button (BriveVelPaymentActivityClickListener 1): sends the order with the chosen method. */
    public static void onConfirmClick(BriveVelPaymentActivity activity, View view) {
        // The fragment's current choice is read on each tap; with none, the fragment shows its
        // error and nothing is sent.
        PaymentMethod method = activity.paymentFragment.getSelectedPaymentMethod();
        if (method == null) {
            activity.paymentFragment.showSelectPaymentMethodError();
            return;
        }
        activity.viewModel.setPaymentMethod(method);
        if (activity.reOrder != null) {
            // The earlier invoice id is held as a String and parsed to an int here.
            activity.viewModel.createReOrder(method, Integer.parseInt(activity.reOrder.getInvId()), null);
        } else {
            activity.viewModel.createOrder(method, activity.args, null);
        }
    }

    /** A deposit made from the payment page (app.appointment.ActionDispatcher 7): the wallet is read again. */
    public static void handleActivityResult(BriveVelPaymentActivity activity, Boolean deposited) {
        // Null or false leaves the wallet as it is.
        if (Boolean.TRUE.equals(deposited)) {
            activity.paymentFragment.loadWallet();
        }
    }
}
