/*
 * Loads work locations for a product and publishes them as LiveData. loadWorkLocations requests
 * the product's coverage regions through the repository endpoint and passes the response through
 * two WorkLocationMapper steps. It then posts either the resulting list to workLocations or the
 * Throwable to error, which the sheet observes. Every load's observer is added to a
 * CompositeDisposable that onCleared clears.
 */
package market.picker;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import api2.ApiProvider;
import api2.ApiService;
import df.y;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.marketplace.viewmodel.WorkLocationMapper;

import java.util.List;

import vn.fenmelio.velsaren.model.marketplace.MkCoverageRegion;
import vn.fenmelio.velsaren.model.response.ListResponse;
import vn.fenmelio.velsaren.view.market_place.detail.model.MkWorkLocationViewItem;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public final class WorkLocationViewModel extends AndroidViewModel {
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final LiveData<Throwable> error;
    /**
     * Mutable sources kept private; callers get them only as read-only LiveData through the
     * getters.
     */
    private final MutableLiveData<List<MkWorkLocationViewItem>> mutableWorkLocations;
    private final MutableLiveData<Throwable> mutableError;
    private final app.marketplace.viewmodel.WorkLocationViewModel repository;
    private final LiveData<List<MkWorkLocationViewItem>> workLocations;

    @Override
    public void onCleared() {
        super.onCleared();
        // Clearing disposes outstanding loads so they stop posting once the view model is
        // finished.
        this.disposables.clear();
    }

    /**
     * Default-argument entry: bit 2 of mask replaces propertyCode with "KTN", e.g. mask 2 loads
     * (productId, "KTN"); productId is used as given.
     */
    public static void loadWorkLocations$default(WorkLocationViewModel workLocationViewModel, long productId, String propertyCode, int mask, Object unused) {
        if ((mask & 2) != 0) {
            propertyCode = "KTN";
        }
        workLocationViewModel.loadWorkLocations(productId, propertyCode);
    }

    private static final void invokeSuccess(Function1 callback, Object value) {
        callback.invoke(value);
    }

    private static final void invokeError(Function1 callback, Object value) {
        callback.invoke(value);
    }

    public static void delegateSuccess(Function1 callback, Object value) {
        invokeSuccess(callback, value);
    }

    public static void delegateError(Function1 callback, Object value) {
        invokeError(callback, value);
    }

    public WorkLocationViewModel(Application app) {
        super(app);
        // The API service from ApiProvider backs the repository whose endpoint loadWorkLocations
        // calls.
        ApiService api = ApiProvider.provideApi(app);
        this.repository = new app.marketplace.viewmodel.WorkLocationViewModel(api);
        MutableLiveData<List<MkWorkLocationViewItem>> workLocationsData = new MutableLiveData<>();
        this.mutableWorkLocations = workLocationsData;
        this.workLocations = workLocationsData;
        MutableLiveData<Throwable> errorData = new MutableLiveData<>();
        this.mutableError = errorData;
        this.error = errorData;
    }

    public final void loadWorkLocations(long productId, String propertyCode) {
        app.marketplace.viewmodel.WorkLocationViewModel repository2 = this.repository;
        y<ListResponse<MkCoverageRegion>> regions = repository2.getEndpoint().getProductCoverageRegions(productId, propertyCode);
        // Two mappers over the same repository, built with 1 and 0, are applied in that order: the
        // first to the raw response, the second to its result.
        WorkLocationMapper firstMapper = new WorkLocationMapper(repository2, 1);
        rf.f_2 mapped = new rf.f_2(regions, response -> firstMapper.invoke(response), 1);
        WorkLocationMapper secondMapper = new WorkLocationMapper(repository2, 0);
        y scheduled = new rf.f_2(mapped, value -> secondMapper.invoke(value), 1).d(Schedulers.io());
        Function1<List<MkWorkLocationViewItem>, Unit> onLoaded = list -> {
            // postValue rather than setValue, since this may run off the main thread; observers
            // then receive the list on the main thread.
            mutableWorkLocations.postValue(list);
            return Unit.INSTANCE;
        };
        Function1<Throwable, Unit> onFailed = throwable -> {
            mutableError.postValue(throwable);
            return Unit.INSTANCE;
        };
        lf.i_2 observer = new lf.i_2(0, value -> invokeSuccess(onLoaded, value), throwable -> invokeError(onFailed, throwable));
        scheduled.b(observer);
        // Each call adds a new observer and none is disposed before onCleared, so overlapping
        // loads, such as a retry during a slow request, each post, and the one finishing last
        // decides what is shown.
        this.disposables.add(observer);
    }

    public final LiveData<Throwable> getError() {
        return this.error;
    }

    public final LiveData<List<MkWorkLocationViewItem>> getWorkLocations() {
        return this.workLocations;
    }
}
