/*
 * Fetches the list of cancellation reasons from the API that ApiProvider returns. The list is
 * published through the view model's result holder, or the error through its error holder.
 * loadCancelReasons builds the request and wraps it with the main-thread scheduler. It then hands
 * it an observer built from a success callback and a failure callback, and registers that observer
 * in the composite disposable from BaseViewModel. The static notify methods only invoke the given
 * callback with the given value.
 */
package app.pharmacy.dialog;

import android.app.Application;

import java.util.ArrayList;

import api2.ApiProvider;

import app.viewmodel.BaseViewModel;

import vn.fenmelio.velsaren.model.ReasonCancel;
import kotlin.Unit;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ReasonCancelViewModel extends BaseViewModel {
    public ReasonCancelViewModel(Application app) {
        super(app);
    }

    public final void loadCancelReasons() {
        CompositeDisposable compositeDisposable = getCompositeDisposable();

        df.y<ArrayList<ReasonCancel>> reasons = ApiProvider.provideApi(getApplication()).getAllCancelReasons();
        // attach the scheduler from AndroidSchedulers to the request
        df.y scheduled = com.google.android.material.datepicker.f_2.s(reasons, reasons, AndroidSchedulers.mainThread(), 0);

        final class OnReasonsLoaded extends Lambda implements Function1 {
            OnReasonsLoaded() {
                super(1);
            }

            /**
             * Hands the loaded list to getResult() as received, including an empty list.
             */
            public final void onLoaded(ArrayList<ReasonCancel> it) {
                getResult().setValue(it);
            }

            @Override
            public Object invoke(Object p0) {
                // The raw Function1 receives the list as Object, so it is cast back here without a
                // check.
                onLoaded((ArrayList) p0);
                return Unit.INSTANCE;
            }
        }

        final class OnLoadFailed extends Lambda implements Function1 {
            OnLoadFailed() {
                super(1);
            }

            @Override
            public Object invoke(Object p0) {
                invoke((Throwable) p0);
                return Unit.INSTANCE;
            }

            /**
             * The failure is passed to getError() unchanged.
             */
            public final void invoke(Throwable e) {
                getError().setValue(e);
            }
        }

        Function1 onSuccess = new OnReasonsLoaded();
        Function1 onError = new OnLoadFailed();

        lf.i_2 observer = new lf.i_2(0, value -> onSuccess.invoke(value), value -> onError.invoke(value));
        scheduled.b(observer);

        // Kept in the view model's composite disposable alongside its other subscriptions.
        compositeDisposable.add(observer);
    }

    // ServiceResultConsumer codes 16 and 17: the failure and success callbacks of a reasons request.
    public static void notifyError(kotlin.jvm.functions.Function1 callback, Object value) {
        callback.invoke(value);
    }

    public static void notifySuccess(kotlin.jvm.functions.Function1 callback, Object value) {
        callback.invoke(value);
    }
}
