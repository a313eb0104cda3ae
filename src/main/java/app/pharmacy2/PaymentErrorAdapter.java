package app.pharmacy2;

import kotlin.Unit;

import og.l_2;

import pg.i_2;

/**
 * Passes a payment error to the model's setErrorResult, held as the bound receiver.
 */
final class PaymentErrorAdapter extends i_2 implements l_2 {
    public final void forwardError(Throwable th) {
        ((PrescriptionOrderViewModel) this.receiver).setErrorResult(th);
    }

    @Override
    public Object invoke(Object obj) {
        forwardError((Throwable) obj);
        return Unit.INSTANCE;
    }

    public PaymentErrorAdapter(Object obj) {
        super(1, obj, PrescriptionOrderViewModel.class, "setErrorResult", "setErrorResult(Ljava/lang/Throwable;)V");
    }
}
