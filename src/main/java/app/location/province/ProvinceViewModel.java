/*
 * Loads the province list and marks one province as selected, exposing both through LiveData. The
 * constructor picks a load path: a saved location goes to loadProvincesAt, no saved location with
 * a location permission requests location settings, and otherwise loadProvinces uses the default
 * code. Both paths push a Province array into provincesSource, and ProvincesHandler turns it into
 * SelectionItems whose selected flag matches selectedCode. The view model is its own
 * LifecycleOwner, so it must reach STARTED before it observes itemsMediator, and onCleared
 * disposes subscriptions before it ends that lifecycle.
 */
package app.location.province;

import android.app.Application;
import android.content.Context;
import android.location.Location;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.model.LatLng;

import api2.ApiProvider;
import api2.ApiService;

import app.event.LocationHelper;
import app.event.UserPreferences;
import app.observers.IndexedObserver;
import app.payment4.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import vn.fenmelio.velsaren.model.Province;
import vn.fenmelio.velsaren.model.SelectionItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import com.google.android.gms.location.LocationCallback;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import androidx.core.content.ContextCompat;

/**
 * Acting as a LifecycleOwner lets the view model observe its own LiveData without a screen owning
 * the observation.
 */
public final class ProvinceViewModel extends AndroidViewModel implements LifecycleOwner {
    /**
     * Fallback code, used when no location is available or no province name occurs in the address.
     */
    private final String defaultCode;
    /**
     * Null until a load path assigns it; once it is set, loadProvinces does nothing.
     */
    private String selectedCode;
    private final CompositeDisposable disposables;
    private final LifecycleRegistry lifecycleRegistry;
    private final LocationHelper locationClient;
    /**
     * Holds the SelectionItem list built from provincesSource by ProvincesHandler.
     */
    private final MediatorLiveData itemsMediator;
    private final MutableLiveData loadingMutable;
    private final LiveData loadingLive;
    private final MutableLiveData errorMutable;
    private final LiveData errorLive;
    private final MutableLiveData selectedItemMutable;
    private final LiveData selectedItemLive;
    private final MutableLiveData itemsMutable;
    private final LiveData itemsLive;
    /**
     * Raw Province arrays from either load path land here, and itemsMediator forwards them to
     * ProvincesHandler.
     */
    private final MutableLiveData provincesSource;
    /**
     * Has no sources; callers set and read it directly through setItemsState and getItemsState.
     */
    private final MediatorLiveData itemsState;
    private final MutableLiveData selectedSource;
    private final LiveData selectedSourceLive;
    private String searchText;

    public ProvinceViewModel(Application application) {
        super(application);
        this.defaultCode = "79";
        this.disposables = new CompositeDisposable();
        this.loadingMutable = new MutableLiveData();
        this.loadingLive = this.loadingMutable;
        this.errorMutable = new MutableLiveData();
        this.errorLive = this.errorMutable;
        this.selectedItemMutable = new MutableLiveData();
        this.selectedItemLive = this.selectedItemMutable;
        this.itemsMutable = new MutableLiveData();
        this.itemsLive = this.itemsMutable;
        this.provincesSource = new MutableLiveData();
        this.itemsMediator = new MediatorLiveData();
        this.itemsState = new MediatorLiveData();
        this.selectedSource = new MutableLiveData();
        this.selectedSourceLive = this.selectedSource;
        this.searchText = "";
        this.lifecycleRegistry = new LifecycleRegistry(this);
        // Moving the registry to STARTED makes the observer added below active, and a
        // MediatorLiveData forwards its sources only while active, so without ON_START
        // ProvincesHandler would never run.
        this.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        this.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);

        itemsMediator.addSource(provincesSource, new FunctionObserver(new ProvincesHandler()));
        // This observer on itemsMediator keeps the mediator active for the lifetime of the
        // registry.
        itemsMediator.observe(this, new IndexedObserver(3));

        this.locationClient = new LocationHelper(application, new LocationCallback() {
            @Override
            public void onLocationAvailability(LocationAvailability locationAvailability) {
                super.onLocationAvailability(locationAvailability);
                // When location turns unavailable, the default-code load runs instead of waiting
                // for a fix.
                if (!locationAvailability.isLocationAvailable()) {
                    ProvinceViewModel.this.loadProvinces();
                }
            }

            @Override
            public void onLocationResult(LocationResult locationResult) {
                List list = locationResult.getLocations();
                // Only the first reported location is used.
                LatLng latLng = new LatLng(((Location) list.get(0)).getLatitude(), ((Location) list.get(0)).getLongitude());
                ArrayList entries = UserPreferences.recentItems;
                AppUtils.getAppSettings(ProvinceViewModel.this.getApplication());
                // Storing the location means the next construction takes the saved-location branch
                // and skips the location request.
                UserPreferences.setLocation(latLng);
                // loadProvincesAt also removes location updates, so later results do not start
                // further loads.
                ProvinceViewModel.this.loadProvincesAt(latLng);
            }
        });

        ArrayList entries = UserPreferences.recentItems;
        AppUtils.getAppSettings(getApplication());
        // A saved location takes priority over a new location request.
        LatLng savedLocation = UserPreferences.getSavedLocation();
        if (savedLocation == null) {
            if (hasLocationPermission()) {
                // Without a saved location, location settings are requested only when a permission
                // is granted; otherwise the default load runs at once.
                locationClient.requestLocationSettings(new ProvinceCombiner(this));
            } else {
                loadProvinces();
            }
        } else {
            loadProvincesAt(savedLocation);
        }
    }

    @Override
    public void onCleared() {
        // Clearing disposes every load subscription before the lifecycle ends, so no callback sets
        // LiveData after the view model is cleared.
        disposables.clear();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        // Reaching DESTROYED removes the observer added in the constructor.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        super.onCleared();
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    /**
     * Example: provinces with codes "01" and "79" while selectedCode is "79" give two items with
     * only the second selected, and that item goes to selectedItemMutable; if no code matches, the
     * selected item is set to null.
     */
    final class ProvincesHandler extends Lambda implements Function1 {
        public ProvincesHandler() {
            super(1);
        }

        public final void handleProvinces(Province[] provinces) {
            Iterable list = (Iterable) ArraysKt.asList(provinces);
            // The initial capacity equals the list size, since an array-backed list is a
            // Collection.
            Collection collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                Province province = (Province) iterator.next();
                collection.add(new SelectionItem(
                    province.getCode(),
                    province.getName(),
                    Objects.equals(province.getCode(), selectedCode)
                ));
            }
            ArrayList result = (ArrayList) collection;
            // The item list is published before the selected item, and the search stops at the
            // first selected item.
            itemsMediator.setValue(result);
            SelectionItem selected = null;
            Iterator it2 = result.iterator();
            while (it2.hasNext()) {
                SelectionItem s = (SelectionItem) it2.next();
                if (s.getSelected()) {
                    selected = s;
                    break;
                }
            }
            selectedItemMutable.setValue(selected);
        }

        @Override
        public Object invoke(Object o) {
            handleProvinces((Province[]) o);
            return Unit.INSTANCE;
        }
    }

    private final boolean hasLocationPermission() {
        // Either fine or coarse location is enough; 0 is PackageManager.PERMISSION_GRANTED.
        return ContextCompat.checkSelfPermission(getApplication(), "android.permission.ACCESS_FINE_LOCATION") == 0
            || ContextCompat.checkSelfPermission(getApplication(), "android.permission.ACCESS_COARSE_LOCATION") == 0;
    }

    private final void loadProvinces() {
        // Assigning the default before fetching means repeated calls, from location
        // unavailability, ErrorHandler or a request failure, start at most one fetch.
        if (selectedCode == null) {
            selectedCode = defaultCode;
            CompositeDisposable composite = disposables;
            df.y<Province[]> provincesFlow = fetchProvinces();
            df.y merged = com.google.android.material.datepicker.f_2.s(provincesFlow, provincesFlow, AndroidSchedulers.mainThread(), 0)
                .d(Schedulers.io());
            // Success goes through ProvincesUpdater into provincesSource, and errors go to
            // ErrorIgnorer and are dropped, so a failed fetch leaves the list empty.
            lf.i_2 observer = new lf.i_2(0, new LambdaConsumer(1, new ProvincesUpdater()), new LambdaConsumer(2, ErrorIgnorer.instance));
            merged.b(observer);
            // Keeping the observer in disposables lets onCleared dispose it.
            composite.add(observer);
        }
    }

    /**
     * Writing to provincesSource triggers ProvincesHandler through itemsMediator.
     */
    final class ProvincesUpdater extends Lambda implements Function1 {
        public ProvincesUpdater() {
            super(1);
        }

        public final void accept(Province[] provinces) {
            provincesSource.setValue(provinces);
        }

        @Override
        public Object invoke(Object o) {
            accept((Province[]) o);
            return Unit.INSTANCE;
        }
    }

    private final void loadProvincesAt(LatLng latLng) {
        // Stopping updates first keeps further location results from starting another load.
        locationClient.removeLocationUpdates();
        CompositeDisposable composite = this.disposables;
        // Zips the first address found for the coordinates with the province list through
        // ProvinceCombiner; if either fails, the whole result fails.
        rf.h_2 merged = new rf.h_2(io.reactivex.Single.zip(locationClient.fetchAddressAsync(latLng).firstOrError(), fetchProvinces(), new ProvinceCombiner(this)),
            Schedulers.io(), 1);
        df.y mainThreadFlow = new rf.h_2(merged, AndroidSchedulers.mainThread(), 0);
        // Success feeds provincesSource through ProvincesSetter; failure goes to ErrorHandler,
        // which falls back to the default load.
        lf.i_2 observer = new lf.i_2(0, new LambdaConsumer(3, new ProvincesSetter()), new LambdaConsumer(4, new ErrorHandler()));
        mainThreadFlow.b(observer);
        composite.add(observer);
    }

    final class ProvincesSetter extends Lambda implements Function1 {
        public ProvincesSetter() {
            super(1);
        }

        public final void accept(Province[] provinces) {
            provincesSource.setValue(provinces);
        }

        @Override
        public Object invoke(Object o) {
            accept((Province[]) o);
            return Unit.INSTANCE;
        }
    }

    final class ErrorHandler extends Lambda implements Function1 {
        public ErrorHandler() {
            super(1);
        }

        public final void invoke(Throwable throwable) {
            // The message is read and not used.
            throwable.getMessage();
            // This falls back only if selectedCode is still null; if a code was already set, the
            // call does nothing.
            loadProvinces();
        }

        @Override
        public Object invoke(Object o) {
            invoke((Throwable) o);
            return Unit.INSTANCE;
        }
    }

    /**
     * The previous item object has its flag cleared in place before the new one is flagged;
     * passing the current item again leaves it selected, because true is set last.
     */
    public final void selectProvince(SelectionItem item) {
        SelectionItem current = (SelectionItem) selectedItemLive.getValue();
        if (current != null) {
            current.setSelected(false);
        }
        item.setSelected(true);
        selectedItemMutable.setValue(item);
    }

    public final LiveData getSelectedItemLive() {
        return this.selectedItemLive;
    }

    public final List<SelectionItem> getItemsLive() {
        // Returns only the current value, which is null until the first province array has been
        // handled.
        return (List) this.itemsMediator.getValue();
    }

    public final void setItemsState(List<SelectionItem> list) {
        itemsState.setValue(list);
    }

    public final List<SelectionItem> getItemsState() {
        return (List) this.itemsState.getValue();
    }

    /**
     * Each call builds a new request from the API provided for the application context.
     */
    public final df.y<Province[]> fetchProvinces() {
        ApiService api = ApiProvider.apiEndpoint;
        Context context = getApplication();
        return ApiProvider.provideApi(context).getMkProductProvinces()
            .d(Schedulers.io());
    }

    // Picks the province whose name occurs in the address; otherwise the default code is used.
    private static final Province[] resolveProvinceFromAddress(ProvinceViewModel viewModel, String address, Province[] provinces) {
        // Province names are checked in array order, and the first name found in the address wins.
        Province match = null;
        for (Province province : provinces) {
            // The check ignores case: an address containing "hue" matches a province named "Hue".
            if (StringsKt.contains(address, province.getName(), true)) {
                match = province;
                break;
            }
        }
        String code = match != null ? match.getCode() : null;
        // A missing match, or a match with a null code, falls back to defaultCode.
        if (code == null) {
            code = viewModel.defaultCode;
        }
        // The selection is recorded on the view model as a side effect, and the array is returned
        // unchanged.
        viewModel.selectedCode = code;
        return provinces;
    }

    private static final void handleRequestFailure(ProvinceViewModel viewModel, Exception exception) {
        // The exception is ignored; the default-code load runs only if selectedCode is still null.
        viewModel.loadProvinces();
    }

    /**
     * Accepts the list and does nothing.
     */
    private static final void ignoreItems(List list) {
    }

    /**
     * The four helpers below each pass the value to the function unchanged.
     */
    private static final void invokeProvincesCallback(Function1 function, Object value) {
        function.invoke(value);
    }

    private static final void invokeErrorCallback(Function1 function, Object value) {
        function.invoke(value);
    }

    private static final void invokeLocatedProvincesCallback(Function1 function, Object value) {
        function.invoke(value);
    }

    private static final void invokeLocatedErrorCallback(Function1 function, Object value) {
        function.invoke(value);
    }

    /**
     * These public static entry points each forward to the matching private helper and add no
     * logic.
     */
    public static void onRequestFailure(ProvinceViewModel viewModel, Exception exception) {
        handleRequestFailure(viewModel, exception);
    }

    public static Province[] matchProvince(ProvinceViewModel viewModel, String address, Province[] provinces) {
        return resolveProvinceFromAddress(viewModel, address, provinces);
    }

    public static void onItemsChanged(List list) {
        ignoreItems(list);
    }

    public static void dispatchLocatedError(Function1 function, Object value) {
        invokeLocatedErrorCallback(function, value);
    }

    public static void dispatchProvinces(Function1 function, Object value) {
        invokeProvincesCallback(function, value);
    }

    public static void dispatchLocatedProvinces(Function1 function, Object value) {
        invokeLocatedProvincesCallback(function, value);
    }

    public static void dispatchError(Function1 function, Object value) {
        invokeErrorCallback(function, value);
    }
}
