/*
 * Loads the tracking status list of one order and publishes it to observers. loadTracking runs the
 * repository request on the io scheduler and receives the result on the main thread. It then posts
 * either the list or the Throwable into one of two MutableLiveData, each exposed only through a
 * read-only LiveData getter. Each subscription is kept in a CompositeDisposable owned by the view
 * model.
 */
package app.dorvetix.finished;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import api2.ApiProvider;
import app.dorvetix.TrackingStatusRequest;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import vn.fenmelio.velsaren.view.market_place.dorveTixProduct.model.TrackingStatusMedicalProductOrderModel;

public final class TrackingViewModel extends AndroidViewModel {
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final TrackingStatusRequest repository;
    /**
     * trackingStatus and errorStatus are these same two objects, typed as LiveData so that callers
     * of the getters cannot post to them.
     */
    private final MutableLiveData trackingStatusData;
    private final LiveData trackingStatus;
    private final MutableLiveData errorData;
    private final LiveData errorStatus;

    private static final void applySuccess(Function1 handler, Object value) {
        handler.invoke(value);
    }

    private static final void applyError(Function1 handler, Object value) {
        handler.invoke(value);
    }

    public final void loadTracking(int id) {
        Single<ArrayList<TrackingStatusMedicalProductOrderModel>> request = this.repository.fetchTracking(id).toSingle();
        // subscribeOn moves the request onto the io pool; observeOn below brings the callbacks
        // back to the Android main thread.
        Single<ArrayList<TrackingStatusMedicalProductOrderModel>> subscribed = request.subscribeOn(Schedulers.io());
        Scheduler mainThread = AndroidSchedulers.mainThread();
        Single<ArrayList<TrackingStatusMedicalProductOrderModel>> observed = subscribed.observeOn(mainThread);
        final class TrackingLoaded extends Lambda implements Function1 {
            public TrackingLoaded() {
                super(1);
            }

            public final void onLoaded(ArrayList<TrackingStatusMedicalProductOrderModel> list) {
                // postValue hands the write to the main thread. If two values arrive before it
                // runs, observers see only the newest.
                TrackingViewModel.trackingLiveDataOf(TrackingViewModel.this).postValue(list);
            }

            @Override
            public Object invoke(Object value) {
                onLoaded((ArrayList) value);
                return Unit.INSTANCE;
            }
        }
        Function1 handler = new TrackingLoaded();
        // Codes 6 and 7 pick the success and error branches inside OrderItemEvents.
        Consumer onSuccess = new OrderItemEvents(6, handler);
        final class TrackingFailed extends Lambda implements Function1 {
            @Override
            public Object invoke(Object value) {
                invoke((Throwable) value);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable error) {
                TrackingViewModel.errorLiveDataOf(TrackingViewModel.this).postValue(error);
            }

            public TrackingFailed() {
                super(1);
            }
        }
        // handler is reused for the error callback. onSuccess already holds the first lambda, so
        // reassigning the variable does not change it.
        handler = new TrackingFailed();
        Consumer onError = new OrderItemEvents(7, handler);
        // Each call adds one more subscription and earlier ones keep running, so two quick calls
        // can both post, in whichever order they finish.
        Disposable disposable = observed.subscribe(onSuccess, onError);
        CompositeDisposable disposables = this.disposables;
        disposables.add(disposable);
    }

    /**
     * Static entry points that invoke a handler with a value, for callers outside this class.
     */
    public static void dispatchSuccess(Function1 handler, Object value) {
        applySuccess(handler, value);
    }

    public static void dispatchError(Function1 handler, Object value) {
        applyError(handler, value);
    }

    /**
     * These give the local lambda classes the mutable data that sits behind the read-only getters.
     */
    public static final MutableLiveData errorLiveDataOf(TrackingViewModel viewModel) {
        return viewModel.errorData;
    }

    public static final MutableLiveData trackingLiveDataOf(TrackingViewModel viewModel) {
        return viewModel.trackingStatusData;
    }

    public final LiveData getErrorData() {
        return this.errorStatus;
    }

    public final LiveData getTrackingStatus() {
        return this.trackingStatus;
    }

    public TrackingViewModel(Application app) {
        super(app);
        // The repository is built once per view model from the API the provider gives for this
        // Application.
        this.repository = new TrackingStatusRequest(ApiProvider.provideApi(app));
        this.trackingStatusData = new MutableLiveData();
        this.trackingStatus = this.trackingStatusData;
        this.errorData = new MutableLiveData();
        this.errorStatus = this.errorData;
    }
}
