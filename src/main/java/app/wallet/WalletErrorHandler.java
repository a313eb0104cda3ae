/*
 * Kotlin function reference to WalletViewModel.setErrorResult, used as the error path of
 * loadWallet to forward a failed request's Throwable to the view model.
 */
package app.wallet;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import app.util.Intrinsics;

final class WalletErrorHandler extends FunctionReferenceImpl implements Function1 {
    public WalletErrorHandler(Object walletViewModel) {
        super(1, walletViewModel, WalletViewModel.class, "setErrorResult", "setErrorResult(Ljava/lang/Throwable;)V", 0);
    }

    public final void invoke(Throwable th) {
        // A null throwable is rejected by the parameter check before the view model is reached.
        Intrinsics.checkParameterNotNull(th, "p0");
        ((WalletViewModel) this.receiver).setErrorResult(th);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }
}
