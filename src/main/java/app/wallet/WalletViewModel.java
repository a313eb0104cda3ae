/*
 * Requests wallet data and single transactions through the API provider and publishes them as
 * LiveData for the UI. Each load sets the base class's loading flag, subscribes a success function
 * and an error function to the request, and keeps the subscription in the base class's composite
 * disposable. On success, loading is cleared and the payload is posted: wallet responses go into
 * the base result and transactions into transactionResult. Failures go to setErrorResult through
 * the function-reference handlers.
 */
package app.wallet;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import api2.ApiProvider;

import app.util.Intrinsics;
import app.vaccination.viewmodel.ActionConsumer;
import app.viewmodel.BaseViewModel;

import rx.Flow;

import kotlin.Unit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import observers.ConsumerPair;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import vn.fenmelio.velsaren.model.Transaction;
import vn.fenmelio.velsaren.model.WalletResponse;

public final class WalletViewModel extends BaseViewModel {
    /**
     * Kept apart from the base result so that a transaction load does not overwrite the wallet
     * response.
     */
    private final MutableLiveData transactionResult = new MutableLiveData();

    public WalletViewModel(Application application) {
        super(application);
        Intrinsics.checkParameterNotNull(application, "application");
    }

    public final void loadWallet(int topN) {
        // MutableLiveData.setValue must run on the main thread, so loadWallet must be called from
        // it.
        getLoading().setValue(true);
        CompositeDisposable compositeDisposable = getCompositeDisposable();
        Flow<WalletResponse> response = ApiProvider.provideApi(getApplication()).getWalletTopN(topN);
        Flow source = com.google.android.material.datepicker.f_2.s(response, response, AndroidSchedulers.mainThread(), 0);
        final class WalletResponseObserver extends Lambda implements Function1 {
            public WalletResponseObserver() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                handleWalletResponse((WalletResponse) obj);
                return Unit.INSTANCE;
            }

            public void handleWalletResponse(WalletResponse walletResponse) {
                WalletViewModel.this.getLoading().setValue(false);
                WalletViewModel.this.getResult().setValue(walletResponse);
            }
        }
        WalletErrorHandler errorHandler = new WalletErrorHandler(this);
        ActionConsumer actionConsumer = new ActionConsumer(10, new WalletResponseObserver());
        ActionConsumer actionConsumer2 = new ActionConsumer(11, errorHandler);
        // The success and error functions are paired into one observer, which is subscribed and
        // then added to the composite alongside the view model's other subscriptions. Nothing here
        // cancels an earlier load, so repeated calls each deliver their own result.
        ConsumerPair observer = new ConsumerPair(0, actionConsumer, actionConsumer2);
        source.subscribe(observer);
        compositeDisposable.add(observer);
    }

    /** loadWallet with the default topN of 4 (Kotlin callers). */
    public final void loadWallet() {
        loadWallet(4);
    }

    /**
     * Kotlin default-argument bridge: bit 0 of i2 replaces i with 4, and obj is ignored. Example:
     * (vm, 10, 1, null) calls loadWallet(4), while (vm, 10, 0, null) calls loadWallet(10).
     */
    public static void loadWalletDefault(WalletViewModel walletViewModel, int i, int i2, Object obj) {
        if ((i2 & 1) != 0) {
            i = 4;
        }
        walletViewModel.loadWallet(i);
    }

    /**
     * Follows the same sequence as loadWallet, but num is passed to getTransaction as given, null
     * included, and success fills transactionResult instead of the base result.
     */
    public final void loadTransaction(Integer num) {
        getLoading().setValue(true);
        CompositeDisposable compositeDisposable = getCompositeDisposable();
        Flow<Transaction> transaction = ApiProvider.provideApi(getApplication()).getTransaction(num);
        Flow source = com.google.android.material.datepicker.f_2.s(transaction, transaction, AndroidSchedulers.mainThread(), 0);
        final class TransactionObserver extends Lambda implements Function1 {
            public TransactionObserver() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                handleTransaction((Transaction) obj);
                return Unit.INSTANCE;
            }

            public void handleTransaction(Transaction transaction) {
                WalletViewModel.this.getLoading().setValue(false);
                WalletViewModel.this.getTransactionResult().setValue(transaction);
            }
        }
        TransactionErrorHandler errorHandler = new TransactionErrorHandler(this);
        ActionConsumer actionConsumer = new ActionConsumer(12, new TransactionObserver());
        ActionConsumer actionConsumer2 = new ActionConsumer(13, errorHandler);
        ConsumerPair observer = new ConsumerPair(0, actionConsumer, actionConsumer2);
        source.subscribe(observer);
        compositeDisposable.add(observer);
    }

    public final MutableLiveData getTransactionResult() {
        return this.transactionResult;
    }
}
