/*
 * Kotlin function reference to WalletViewModel.setErrorResult, handed to the error side of
 * loadTransaction so that a failed request reports its Throwable to the view model.
 */
package app.wallet;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import app.util.Intrinsics;

final class TransactionErrorHandler extends FunctionReferenceImpl implements Function1 {
    public TransactionErrorHandler(Object walletViewModel) {
        super(1, walletViewModel, WalletViewModel.class, "setErrorResult", "setErrorResult(Ljava/lang/Throwable;)V", 0);
    }

    public final void invoke(Throwable th) {
        Intrinsics.checkParameterNotNull(th, "p0");
        ((WalletViewModel) this.receiver).setErrorResult(th);
    }

    @Override
    public Object invoke(Object obj) {
        // The generic entry point casts to Throwable, so any other argument type throws
        // ClassCastException; Unit is returned as Function1 requires.
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }
}
