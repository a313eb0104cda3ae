package vn.fenmelio.velsaren.view.wallet.deposit;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.Date;

import app.event.AppUtils;
import app.event.EventBus2;
import app.event.EventConfirmDeposit;
import app.event.EventStatusDeposit;
import app.payment5.PaymentMethodFragment;
import app.view.deposit.DepositClickListener;
import app.view.deposit.DepositConfirmFragment;
import app.view.deposit.DepositResultFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import payment.BasePaymentActivity;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.ObjectLocalPayment;
import vn.fenmelio.velsaren.payment.model.PaymentMethod;
import vn.fenmelio.velsaren.payment.model.PreTransInfoResponse;

/**
 * The wallet top-up screen: the payment page of type "Deposit" (amount and method, PaymentMethodFragment), then the
 * confirmation (DepositConfirmFragment, from EventConfirmDeposit), whose next button pays the deposit through the
 * BasePaymentActivity flow, then the result (DepositResultFragment, from EventStatusDeposit). Back goes one step
 * back (or leaves), close leaves. Leaving from the result step reports RESULT_OK to DepositActivityContract.
 */
public final class DepositActivity extends BasePaymentActivity {
    private int step;
    private PaymentMethod method;
    private PreTransInfoResponse depositInfo;
    private ObjectLocalPayment deposit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deposit);
        findViewById(R.id.btnBack).setOnClickListener(new DepositClickListener(this, 0));
        findViewById(R.id.btnNext).setOnClickListener(new DepositClickListener(this, 1));
        findViewById(R.id.btnClose).setOnClickListener(new DepositClickListener(this, 2));
        showStep(0);
    }

    private void showStep(int newStep) {
        step = newStep;
        Fragment fragment;
        if (newStep == 0) {
            PaymentMethodFragment page = PaymentMethodFragment.newInstance("Deposit", null, 0, null);
            page.listener = chosen -> {
                onDepositChosen(page, (PaymentMethod) chosen);
                return Unit.INSTANCE;
            };
            fragment = page;
        } else {
            fragment = newStep == 1 ? new DepositConfirmFragment() : new DepositResultFragment();
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.flContainer, fragment).commitNow();
        findViewById(R.id.btnNext).setVisibility(newStep == 1 ? View.VISIBLE : View.GONE);
    }

    /** The payment page's pay button: the amount and method are shown for confirmation. */
    private void onDepositChosen(PaymentMethodFragment page, PaymentMethod chosen) {
        method = chosen;
        depositInfo = page.getViewModel().preTransInfo;
        deposit = new ObjectLocalPayment(page.getInputAmount(true), chosen.getName(), AppUtils.dateTimeFormat.format(new Date()),
                chosen.getParentCode(), false, null, null);
        showStep(1);
        EventBus2.onNext(new EventConfirmDeposit(deposit));
    }

    private void showResult(boolean success, String message) {
        hideLoading();
        deposit.setSuccess(success);
        deposit.setMessage(message);
        showStep(2);
        EventBus2.onNext(new EventStatusDeposit(deposit));
    }

    private void leave() {
        if (step == 2) {
            setResult(RESULT_OK);
        }
        finish();
    }

    public static void onBackClick(DepositActivity activity, View view) {
        if (activity.step == 1) {
            activity.showStep(0);
        } else {
            activity.leave();
        }
    }

    /** Next on the confirmation: the deposit is paid. */
    public static void onNextClick(DepositActivity activity, View view) {
        if (activity.step == 1) {
            activity.startTransaction(view, activity.deposit.getMoney(), activity.method, activity.depositInfo, null, 0, null, null);
        }
    }

    public static void onCloseClick(DepositActivity activity, View view) {
        activity.leave();
    }

    /** A method completed outside the app (a transfer): the deposit is pending, shown as processing. */
    @Override
    public void onConfirmPayment(PaymentMethod method) {
        showResult(true, null);
    }

    @Override
    public void onPaymentCancelled() {
        hideLoading();
    }

    @Override
    public void onPaymentError(Throwable error) {
        showResult(false, error.getMessage());
    }

    @Override
    public void onPaymentSuccess(vn.fenmelio.velsaren.payment.model.TransactionResponse result) {
        showResult(true, null);
    }

    @Override
    public void onPaymentRequired(PaymentMethod method) {
        hideLoading();
    }

    /** Relays of the deposit request's result and error callbacks (ActionConsumer 14 and 15). */
    public static void dispatchDepositResult(Function1 function, Object value) {
        function.invoke(value);
    }

    public static void dispatchDepositError(Function1 function, Object value) {
        function.invoke(value);
    }
}
