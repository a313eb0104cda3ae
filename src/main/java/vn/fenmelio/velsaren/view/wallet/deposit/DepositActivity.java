package vn.fenmelio.velsaren.view.wallet.deposit;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.ui.click.BaseActivity;
import app.view.deposit.DepositClickListener;
import app.view.deposit.DepositConfirmFragment;
import app.view.deposit.DepositRedeemPointFragment;
import app.view.deposit.DepositResultFragment;
import kotlin.jvm.functions.Function1;
import vn.fenmelio.velsaren.ai.R;

/**
 * The wallet top-up screen: its steps (amount, confirmation, result) follow each other in one
 * container; back goes one step back (or leaves), next goes on, close leaves. Leaving from the
 * result step reports RESULT_OK to DepositActivityContract.
 */
public final class DepositActivity extends BaseActivity {
    private int step;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deposit);
        findViewById(R.id.btnBack).setOnClickListener(new DepositClickListener(this, 0));
        findViewById(R.id.btnNext).setOnClickListener(new DepositClickListener(this, 1));
        findViewById(R.id.btnClose).setOnClickListener(new DepositClickListener(this, 2));
        if (savedInstanceState == null) {
            showStep(0);
        } else {
            step = savedInstanceState.getInt("step");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("step", step);
    }

    private void showStep(int newStep) {
        step = newStep;
        Fragment fragment = newStep == 0 ? new DepositRedeemPointFragment()
                : newStep == 1 ? new DepositConfirmFragment() : new DepositResultFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.flContainer, fragment).commit();
        findViewById(R.id.btnNext).setVisibility(newStep < 2 ? View.VISIBLE : View.GONE);
    }

    private void leave() {
        if (step == 2) {
            setResult(RESULT_OK);
        }
        finish();
    }

    public static void onBackClick(DepositActivity activity, View view) {
        if (activity.step > 0 && activity.step < 2) {
            activity.showStep(activity.step - 1);
        } else {
            activity.leave();
        }
    }

    public static void onNextClick(DepositActivity activity, View view) {
        if (activity.step < 2) {
            activity.showStep(activity.step + 1);
        }
    }

    public static void onCloseClick(DepositActivity activity, View view) {
        activity.leave();
    }

    /** Relays of the deposit request's result and error callbacks (ActionConsumer 14 and 15). */
    public static void dispatchDepositResult(Function1 function, Object value) {
        function.invoke(value);
    }

    public static void dispatchDepositError(Function1 function, Object value) {
        function.invoke(value);
    }
}
