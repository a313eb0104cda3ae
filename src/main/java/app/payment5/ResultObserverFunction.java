/*
 * One-argument result callback for the payment view model that switches on a fixed kind. Kinds 0
 * to 5 first clear the loading flag and then publish the value: a pre-transaction response to
 * result or navigation, or a throwable to error or toast. Kind 6 publishes a wallet without
 * touching loading, and any other kind publishes a throwable to promoHidden. The value is cast to
 * the type its kind expects, so a wrong value type throws ClassCastException.
 */
package app.payment5;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import vn.fenmelio.velsaren.payment.model.PreTransInfoResponse;
import vn.fenmelio.velsaren.payment.model.Wallet;

/**
 * Result callback of [PaymentViewModel]. [kind] selects whether the loading state is cleared and
 * which live data receives the value.
 */
public final class ResultObserverFunction extends Lambda implements Function1 {

    /**
     * Selects the branch; kinds 2 and 4 run the same body, as do kinds 3 and 5.
     */
    public final int kind;

    public final PaymentViewModel paymentViewModel;

    public ResultObserverFunction(int i, PaymentViewModel paymentViewModel) {
        super(1);
        this.kind = i;
        this.paymentViewModel = paymentViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                PaymentViewModel paymentViewModel = this.paymentViewModel;
                // Loading is cleared before the value is set, so an observer of the value never
                // sees loading still on.
                paymentViewModel.getLoading().setValue(Boolean.FALSE);
                paymentViewModel.getResult().setValue((PreTransInfoResponse) obj);
                break;
            case 1:
                PaymentViewModel paymentViewModel2 = this.paymentViewModel;
                paymentViewModel2.getLoading().setValue(Boolean.FALSE);
                paymentViewModel2.getError().setValue((Throwable) obj);
                break;
            case 2:
                PaymentViewModel paymentViewModel3 = this.paymentViewModel;
                paymentViewModel3.getLoading().setValue(Boolean.FALSE);
                paymentViewModel3.navigationEvent.setValue((PreTransInfoResponse) obj);
                break;
            case 3:
                PaymentViewModel paymentViewModel4 = this.paymentViewModel;
                paymentViewModel4.getLoading().setValue(Boolean.FALSE);
                paymentViewModel4.toastMessage.setValue((Throwable) obj);
                break;
            case 4:
                PaymentViewModel paymentViewModel5 = this.paymentViewModel;
                paymentViewModel5.getLoading().setValue(Boolean.FALSE);
                paymentViewModel5.navigationEvent.setValue((PreTransInfoResponse) obj);
                break;
            case 5:
                PaymentViewModel paymentViewModel6 = this.paymentViewModel;
                paymentViewModel6.getLoading().setValue(Boolean.FALSE);
                paymentViewModel6.toastMessage.setValue((Throwable) obj);
                break;
            case 6:
                // The wallet success path leaves the loading flag as it is.
                this.paymentViewModel.successEvent.setValue((Wallet) obj);
                break;
            default:
                // Default branch, taken by kind 7 and any higher or negative kind.
                this.paymentViewModel.promoHidden.setValue((Throwable) obj);
                break;
        }
        return Unit.INSTANCE;
    }
}
