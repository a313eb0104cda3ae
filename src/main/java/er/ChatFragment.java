/*
 * A single-argument callback whose behaviour is chosen by switching_field: 0 handles a bank chosen
 * in a BankListFragment, while 1 and any other value handle a GetTransactionInfo reply nested
 * under OpenEWallet and Payment. Both transaction paths read the state and succeeded fields. Path
 * 1 closes the REUtils dialog and shows a result, rescheduling while the state is pending. The
 * default path posts an event on success and keeps polling while the host fragment is not stopped.
 */
package er;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.payment.BankInfo2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.GlobalScope;

/**
 * Extends Lambda with arity 1 so it can be passed wherever a Kotlin one-argument function is
 * expected.
 */
public final class ChatFragment extends Lambda implements Function1 {
    // Selects which callback body this instance runs
    public final int switching_field;

    /**
     * The host fragment is cast to BankListFragment, REUtils or LifecycleFragment according to
     * switching_field, so the mode and host type must match or the cast throws ClassCastException.
     */
    public final Fragment fragment;

    public final void handleTransactionInfo(JSONObject jsonObject) {
        switch (this.switching_field) {
            case 1:

                Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
                // optJSONObject returns null for a missing key, so a reply lacking any of the
                // three nested objects makes this chain throw NullPointerException.
                JSONObject u = jsonObject.optJSONObject("OpenEWallet").optJSONObject("Payment").optJSONObject("GetTransactionInfo");
                String state = u.optString("state");
                boolean succeeded = u.optBoolean("succeeded");
                u.optString("transaction");
                String errMsg = u.optString("message");
                String s = u.optString("reason");
                // When succeeded is false the state is ignored and the result is shown as FAILED
                // with the message text.
                if (succeeded) {
                    if (Intrinsics.areEqual(state, "SUCCEEDED")) {
                        REUtils t2 = (REUtils) this.fragment;
                        t2.dialog.dismiss();
                        t2.showTransactionResult("", state);
                    } else if (Intrinsics.areEqual(state, "PENDING")) {
                        REUtils t3 = (REUtils) this.fragment;
                        // retryCount caps polling. At exactly 6 the pending state is shown as
                        // final with the message, below 6 another poll is scheduled, and above 6
                        // nothing happens and the dialog stays open.
                        int i = t3.retryCount;
                        if (i == 6) {
                            t3.dialog.dismiss();
                            t3.showTransactionResult(errMsg, state);
                        } else if (i < 6) {
                            // Still pending: poll the transaction again
                            app.attrs.ToastUtils.launch(GlobalScope.INSTANCE, null, new DelayedHideTask(this, null), 3);
                        }
                    } else {
                        // Any other reported state is shown with the reason text rather than the
                        // message.
                        REUtils t4 = (REUtils) this.fragment;
                        t4.dialog.dismiss();
                        Intrinsics.checkNotNullExpressionValue(state, "state");
                        t4.showTransactionResult(s, state);
                    }
                } else {
                    REUtils t5 = (REUtils) this.fragment;
                    t5.dialog.dismiss();
                    t5.showTransactionResult(errMsg, "FAILED");
                }
                break;
            default:

                Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
                JSONObject u2 = jsonObject.optJSONObject("OpenEWallet").optJSONObject("Payment").optJSONObject("GetTransactionInfo");
                String state2 = u2.optString("state");
                boolean succeeded2 = u2.optBoolean("succeeded");
                // Unlike path 1, a false succeeded flag or an unrecognised state does nothing
                // here.
                if (succeeded2) {
                    if (Intrinsics.areEqual(state2, "SUCCEEDED")) {
                        com.google.android.material.datepicker.f_2.t(4, null, EventBus.getDefault());
                    } else if (Intrinsics.areEqual(state2, "PENDING")) {
                        // No further poll is scheduled once the host reports onStop.
                        if (!Intrinsics.areEqual(((LifecycleFragment) this.fragment).lifecycleState, "onStop")) {
                            app.attrs.ToastUtils.launch(GlobalScope.INSTANCE, null, new DelayedFinishTask(this, null), 3);
                        }
                    }
                }
                break;
        }
    }

    public ChatFragment(Fragment r1, int switching_field) {
        super(1);
        this.switching_field = switching_field;
        this.fragment = r1;
    }

    @Override
    public final Object invoke(Object x) {
        // Case 1 and the default call the same method, which then tells them apart by its own
        // switch; any value other than 0 or 1 takes the default path there.
        switch (this.switching_field) {
            case 0:
                BankInfo2 bankInfo = (BankInfo2) x;
                Intrinsics.checkNotNullParameter(bankInfo, "flower");
                BankListFragment bankListFragment = (BankListFragment) this.fragment;
                Bundle arguments = bankListFragment.getArguments();
                if ((arguments != null ? Boolean.valueOf(arguments.getBoolean("isListBankSupport")) : null) == null) {
                    EventBus.getDefault().post(bankInfo);
                    bankListFragment.dismiss();
                }
                break;
            case 1:
                handleTransactionInfo((JSONObject) x);
                break;
            default:
                handleTransactionInfo((JSONObject) x);

                break;
        }
        // Unit is returned in every mode, as a Kotlin function with no result requires.
        return Unit.INSTANCE;
    }
}
