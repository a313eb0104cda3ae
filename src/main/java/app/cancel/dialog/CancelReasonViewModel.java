/*
 * Holds the state behind the cancel-reason dialog: it fetches the list of cancel reasons and sends
 * the cancel request through ApiProvider. Each request is passed, together with the main-thread
 * scheduler, through a helper before it is subscribed. Results land in MutableLiveData fields that
 * are exposed only as LiveData. Reasons go to reasonsState, load failures go to the inherited
 * error LiveData, and the cancel outcome goes to loadingState. Each subscription is added to the
 * inherited CompositeDisposable, and the static helpers forward values to Kotlin callbacks for the
 * numbered consumer and action classes.
 */
package app.cancel.dialog;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import api2.ApiProvider;
import api2.ApiService;

import app.viewmodel.BaseViewModel;

import app.appointment.ActionDispatcher;

import app.vaccination.viewmodel.ActionConsumer;

import reactive.Flow;
import io.reactivex.SingleSource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

import observers.ConsumerPair;

import subscribers.SubscriptionObserver;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import vn.fenmelio.velsaren.model.BaseResponse;
import vn.fenmelio.velsaren.model.CanceledStatus;
import vn.fenmelio.velsaren.model.ReasonCancel;

public final class CancelReasonViewModel extends BaseViewModel {
    /**
     * The same object as loadingState, handed to the dialog through getLoading3.
     */
    private final LiveData<Boolean> loading;
    /**
     * Set to TRUE when the cancel call succeeds, and to FALSE on an error and in onCancelComplete.
     */
    private final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();

    /**
     * The same object as reasonsState, typed as LiveData so callers cannot set values into it.
     */
    private final LiveData<ArrayList<ReasonCancel>> reasons;
    private final MutableLiveData<ArrayList<ReasonCancel>> reasonsState = new MutableLiveData<>();

    public CancelReasonViewModel(Application app) {
        super(app);
        Intrinsics.checkNotNullParameter(app, "app");
        // Field initializers run before this constructor body, so the mutable fields already exist
        // when they are aliased here.
        this.loading = this.loadingState;
        this.reasons = this.reasonsState;
    }

    /** Entry points of app.booking.DispatchConsumer (cases 23-26): each hands the value to its callback. */
    public static void acceptResult(kotlin.jvm.functions.Function1 callback, Object obj) {
        callback.invoke(obj);
    }

    public static void acceptUpdate(kotlin.jvm.functions.Function1 callback, Object obj) {
        callback.invoke(obj);
    }

    public static void acceptFailure(kotlin.jvm.functions.Function1 callback, Object obj) {
        callback.invoke(obj);
    }

    public static void acceptState(kotlin.jvm.functions.Function1 callback, Object obj) {
        callback.invoke(obj);
    }

    /**
     * Forwarding helpers: each checks that the callback is non-null, failing otherwise, and passes
     * the value through unchanged.
     */
    public static void invokeCancelSuccess(Function1 $tmp0, Object obj) {
        Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
        $tmp0.invoke(obj);
    }

    public static void invokeCancelError(Function1 $tmp0, Object obj) {
        Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
        $tmp0.invoke(obj);
    }

    /** Entry point of app.appointment.ActionDispatcher (run, case 8): the cancel request has ended. */
    public static void onActionComplete(CancelReasonViewModel viewModel) {
        onCancelComplete(viewModel);
    }

    /**
     * Posts FALSE to loadingState; setValue must be called on the main thread.
     */
    public static void onCancelComplete(CancelReasonViewModel this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.loadingState.setValue(Boolean.FALSE);
    }

    public static void invokeReasonsSuccess(Function1 $tmp0, Object obj) {
        Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
        $tmp0.invoke(obj);
    }

    public static void invokeReasonsError(Function1 $tmp0, Object obj) {
        Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
        $tmp0.invoke(obj);
    }

    /**
     * Sends the cancel request for id i with the chosen status. A success sets loadingState to
     * TRUE and an error sets it to FALSE. An ActionDispatcher built with kind 8 and this view
     * model is the observer's third argument, and the observer is tracked with the view model's
     * other subscriptions.
     */
    public final void cancelOrder(int i, CanceledStatus status) {
        Intrinsics.checkNotNullParameter(status, "status");
        CompositeDisposable compositeDisposable = getCompositeDisposable();
        ApiService apiService = ApiProvider.apiEndpoint;
        SingleSource<BaseResponse<Object>> cancelRequest = ApiProvider.provideApi(getApplication()).cancelBriveVel(i, status);
        // The handlers below call setValue, which LiveData allows only on the main thread.
        SingleSource delayedObservable = com.google.android.material.datepicker.f_2.r(cancelRequest, cancelRequest, AndroidSchedulers.mainThread(), 0);
        class SuccessHandler extends Lambda implements Function1 {
            SuccessHandler() {
                super(1);
            }

            public final void handle(BaseResponse<Object> baseResponse) {
                // The response body is not inspected; any successful response counts as TRUE.
                CancelReasonViewModel.this.loadingState.setValue(Boolean.TRUE);
            }

            @Override // kotlin.jvm.functions.Function1
            public Object invoke(Object obj) {
                handle((BaseResponse) obj);
                return Unit.INSTANCE;
            }
        }
        Function1 successHandler = new SuccessHandler();
        // Wrapped in an ActionConsumer with kind 25; the error handler below uses kind 26.
        ActionConsumer onSuccess = new ActionConsumer(25, successHandler);
        class ErrorHandler extends Lambda implements Function1 {
            ErrorHandler() {
                super(1);
            }

            public final void invoke(Throwable th) {
                // A failure also yields FALSE, the same value that onCancelComplete posts.
                CancelReasonViewModel.this.loadingState.setValue(Boolean.FALSE);
            }

            @Override // kotlin.jvm.functions.Function1
            public Object invoke(Object obj) {
                invoke((Throwable) obj);
                return Unit.INSTANCE;
            }
        }
        ErrorHandler function1 = new ErrorHandler();
        ActionConsumer onError = new ActionConsumer(26, function1);
        ActionDispatcher action = new ActionDispatcher(8, this);
        SubscriptionObserver observer = new SubscriptionObserver(onSuccess, onError, action);
        delayedObservable.subscribe(observer);

        // Tracked so it can be disposed together with the view model's other subscriptions.
        compositeDisposable.add(observer);
    }

    /**
     * Requests the reasons for a fixed key string and publishes them. The dialog calls this on
     * every resume, so each call adds another subscription to the CompositeDisposable.
     */
    public final void loadCancelReasons() {
        final class ReasonsSuccess extends Lambda implements Function1 {
            ReasonsSuccess() {
                super(1);
            }

            public final void handle(ArrayList<ReasonCancel> list) {
                // Replaces the whole list; the dialog's observer skips null values.
                CancelReasonViewModel.this.reasonsState.setValue(list);
            }

            @Override // kotlin.jvm.functions.Function1
            public Object invoke(Object obj) {
                handle((ArrayList) obj);
                return Unit.INSTANCE;
            }
        }//end handler reasonsSuccess
        Function1 reasonsSuccess = new ReasonsSuccess();

        CompositeDisposable compositeDisposableV1 = getCompositeDisposable();
        ApiService apiService = ApiProvider.apiEndpoint;

        final Flow<ArrayList<ReasonCancel>> reasonsFlow = ApiProvider.provideApi(getApplication()).observeCancelReasons("VelsaRen.MKOrderInstantlyVideoCall.Cancelled");

        Flow scheduledReasons = com.google.android.material.datepicker.f_2.s(reasonsFlow, reasonsFlow, AndroidSchedulers.mainThread(), 0);


        ActionConsumer onReasons = new ActionConsumer(23, reasonsSuccess);

        final class ErrorSetter extends Lambda implements Function1 {
            ErrorSetter() {
                super(1);
            }

            public final void invoke(Throwable th) {
                // Goes to the inherited error LiveData, which the dialog shows as an error toast.
                CancelReasonViewModel.this.getError().setValue(th);
            }

            @Override // kotlin.jvm.functions.Function1
            public Object invoke(Object obj) {
                invoke((Throwable) obj);
                return Unit.INSTANCE;
            }
        }//end class ErrorSetter
        final Function1 errorSetter = new ErrorSetter();

        ActionConsumer onError = new ActionConsumer(24, errorSetter);
        // ConsumerPair with kind 0 carries both consumers; it is both the subscriber and the
        // disposable that gets tracked.
        ConsumerPair consumerPairV1 = new ConsumerPair(0, onReasons, onError);

        scheduledReasons.subscribe(consumerPairV1);

        compositeDisposableV1.add(consumerPairV1);
    }

    public final LiveData<ArrayList<ReasonCancel>> getReasons() {
        return this.reasons;
    }
    /**
     * Read-only view of the cancel outcome, observed by the dialog.
     */
    public final LiveData<Boolean> getLoading3() {
        return this.loading;
    }
}
