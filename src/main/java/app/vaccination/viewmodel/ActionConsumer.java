/*
 * Adapts a one-argument Kotlin function to an RxJava Consumer, using a kind number to decide how
 * the received value reaches that function. Kinds 0 to 23 hand the function and the value to
 * static helpers on VaccinationViewModel, WalletCallbacks, DepositActivity,
 * DepositConfirmFragment, DepositResultFragment, PaymentHistoryViewModel and ScanQrFragment. Kinds
 * 24 and above call the function directly after a null check. Because one class serves many
 * callers, each caller must pass the kind that matches the helper it expects.
 */
package app.vaccination.viewmodel;

import io.reactivex.functions.Consumer;

import wallet.WalletCallbacks;

import app.view.deposit.DepositConfirmFragment;
import app.view.deposit.DepositResultFragment;

import kotlin.jvm.functions.Function1;

import app.payment3.PaymentHistoryViewModel;

import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.view.wallet.deposit.DepositActivity;
import vn.fenmelio.velsaren.view.wallet.payment.pay.ScanQrFragment;

public final class ActionConsumer implements Consumer {

    /**
     * Fixed at construction. Values outside 0 to 28, including negative ones, fall to the default
     * branch, which acts like kinds 24 to 28.
     */
    public final int kind;

    /**
     * The function that finally receives each emitted value. It is passed unchanged to the helper
     * for the selected kind.
     */
    public final Function1 target;

    public ActionConsumer(int kind, Function1 target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object t) {
        int k = this.kind;
        Function1 fn = this.target;
        // Success and error helpers sit side by side. For example, kind 10 passes (fn, t) to
        // WalletCallbacks.relayLoadResult, and kind 11 passes the same pair to relayLoadError.
        switch (k) {
            case 0:
                VaccinationViewModel.accessInvokeTemplatesError((Function1) fn, t);
                return;
            case 1:
                VaccinationViewModel.accessInvokeActualDateSuccess((Function1) fn, t);
                return;
            case 2:
                VaccinationViewModel.accessInvokeActualDateError((Function1) fn, t);
                return;
            case 3:
                VaccinationViewModel.accessInvokeAddNewVaccinationSuccess((Function1) fn, t);
                return;
            case 4:
                VaccinationViewModel.accessInvokeAddNewVaccinationError((Function1) fn, t);
                return;
            case 5:
                VaccinationViewModel.accessInvokeSubmitActualDateError((Function1) fn, t);
                return;
            case 6:
                VaccinationViewModel.accessInvokeSubmitExpectedDateError((Function1) fn, t);
                return;
            case 7:
                VaccinationViewModel.accessInvokeAppointmentSuccess((Function1) fn, t);
                return;
            case 8:
                VaccinationViewModel.accessInvokeAppointmentError((Function1) fn, t);
                return;
            case 9:
                VaccinationViewModel.accessInvokeSubmitPregnancyError((Function1) fn, t);
                return;
            case 10:
                WalletCallbacks.relayLoadResult(fn, t);
                return;
            case 11:
                WalletCallbacks.relayLoadError(fn, t);
                return;
            case 12:
                WalletCallbacks.relayUpdateResult(fn, t);
                return;
            case 13:
                WalletCallbacks.relayUpdateError(fn, t);
                return;
            case 14:
                DepositActivity.dispatchDepositResult(fn, t);
                return;
            case 15:
                DepositActivity.dispatchDepositError(fn, t);
                return;
            case 16:
                DepositConfirmFragment.dispatchBalance(fn, t);
                return;
            case 17:
                DepositConfirmFragment.dispatchError(fn, t);
                return;
            case 18:
                DepositResultFragment.dispatchError(fn, t);
                return;
            case 19:
                DepositResultFragment.dispatchTransaction(fn, t);
                return;
            case 20:
                PaymentHistoryViewModel.invokeConsumeResult(fn, t);
                return;
            case 21:
                PaymentHistoryViewModel.invokeConsumeError(fn, t);
                return;
            case 22:
                ScanQrFragment.invokeErrorCallback(fn, t);
                return;
            case 23:
                ScanQrFragment.invokeSuccessCallback(fn, t);
                return;
            case 24:
                // The null check throws if fn is null. Otherwise fn receives the emitted value t
                // unchanged.
                Intrinsics.checkNotNullParameter(fn, "$tmp0");
                fn.invoke(t);
                return;
            case 25:
                Intrinsics.checkNotNullParameter(fn, "$tmp0");
                fn.invoke(t);
                return;
            case 26:
                Intrinsics.checkNotNullParameter(fn, "$tmp0");
                fn.invoke(t);
                return;
            case 27:
                Intrinsics.checkNotNullParameter(fn, "$tmp0");
                fn.invoke(t);
                return;
            case 28:
                Intrinsics.checkNotNullParameter(fn, "$tmp0");
                fn.invoke(t);
                return;
            default:
                Intrinsics.checkNotNullParameter(fn, "$tmp0");
                fn.invoke(t);
                return;
        }
    }
}
